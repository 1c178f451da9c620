package unnamed

import android.content.Context
import android.view.View
import bassbooster.equalizer.bass.R
import net.fenvaro.eq.bassbooster.view.FirstVolumeView

/**
 * Theme 1 (main_content): theme 3's bands, dials and tabs, with the loudness dial of FirstVolumeView and its
 * now-playing bar.
 */
internal class ClassicThemeView(private val context: Context, private val rootView: View) :
    ViewComponentFactory(context, rootView) {

    /**
     * Only the loudness control differs from the base factory. The layout must hold a
     * FirstVolumeView with id volumeView, or building the presenter fails.
     */
    override fun createLoudnessPresenter(callBack: SliderController.SliderListener): SliderController =
        FirstVolumePresenter(context, rootView.findViewById<FirstVolumeView>(R.id.volumeView), callBack)
}
