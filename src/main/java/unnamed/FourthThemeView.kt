/*
 * Overrides four of ViewComponentFactory's builders. Each one finds its views in rootView by id
 * and wraps them with the listener it is given; the visualizer builder takes no listener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import bassbooster.equalizer.bass.R
import com.fenvaro.eqlibrary.view.EqHorizontalLinearLayoutCompat
import net.fenvaro.eq.bassbooster.view.EqPressedView
import net.fenvaro.eq.bassbooster.view.FourthArcProgressView
import net.fenvaro.eq.bassbooster.view.VolumeView
import net.fenvaro.eq.bassbooster.view.fourth.VariousThemeVisualizerView

/**
 * Theme 4 (main_content4): bands that show the value being set in a popup, its own dials and loudness bar,
 * and the spectrum visualizer.
 */
internal class FourthThemeView(private val context: Context, private val rootView: View) :
    ViewComponentFactory(context, rootView) {

    /**
     * The band layout receives three views in this order: the scroll container, the linear layout
     * that holds the bands, and the press-feedback view.
     */
    override fun createEqPresenter(callBack: EqViewHost.EqualizerListener): EqViewHost = EqPressedBandLayout(
        context,
        rootView.findViewById<ViewGroup>(R.id.eqHorizontalScrollView3),
        rootView.findViewById<EqHorizontalLinearLayoutCompat>(R.id.testLinLayout),
        rootView.findViewById<EqPressedView>(R.id.eqPressedView),
        callBack
    )

    /**
     * The bass and virtualizer dials are both FourthArcProgressView and are passed bass first.
     */
    override fun createDialPresenter(callBack: BandController.BandListener): BandController = BandPresenter(
        context,
        rootView.findViewById<FourthArcProgressView>(R.id.bassBooster),
        rootView.findViewById<FourthArcProgressView>(R.id.virtualizer),
        callBack
    )

    /**
     * Theme 4's loudness control is the VolumeView bar.
     */
    override fun createLoudnessPresenter(callBack: SliderController.SliderListener): SliderController =
        FourthVolumePresenter(context, rootView.findViewById<VolumeView>(R.id.volumeView), callBack)

    /**
     * The return type allows null, but this theme always builds a visualizer.
     */
    override fun createVisualizerPresenter(): VisualizerController? =
        VisualizerPresenter(context, rootView.findViewById<VariousThemeVisualizerView>(R.id.varTvv_content_visualizer))
}
