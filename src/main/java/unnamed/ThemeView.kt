package unnamed

/**
 * Builds the presenters of one theme's main-screen layout, each bound to that layout's views.
 */
abstract class ThemeView {
    abstract fun createEqPresenter(callBack: EqViewHost.EqualizerListener): EqViewHost

    abstract fun createMenuPresenter(callBack: EffectController.EffectListener): EffectController

    abstract fun createPlayerPresenter(): PlaybackController?

    abstract fun createBassPresenter(callBack: BandController.BandListener): BandController

    abstract fun createTabPresenter(callBack: BaseTabController.TabActionCallback): BaseTabController

    abstract fun createVolumePresenter(callBack: SliderController.SliderListener): SliderController

    abstract fun createEffectPresenter(): VisualizerController?
}
