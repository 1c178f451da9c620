package unnamed

/**
 * Builds the presenters of one theme's main-screen layout, each bound to that layout's views.
 */
abstract class ThemeView {
    abstract fun createEqPresenter(callBack: EqViewHost.EqualizerListener): EqViewHost

    abstract fun createTitleBarPresenter(callBack: TitleBarController.TitleBarListener): TitleBarController

    /**
     * The player and visualizer presenters may be null, so callers must check them; the other
     * presenters are never declared nullable.
     */
    abstract fun createPlayerPresenter(): PlaybackController?

    abstract fun createDialPresenter(callBack: BandController.BandListener): BandController

    abstract fun createTabPresenter(callBack: BaseTabController.TabActionCallback): BaseTabController

    abstract fun createLoudnessPresenter(callBack: SliderController.SliderListener): SliderController

    abstract fun createVisualizerPresenter(): VisualizerController?
}
