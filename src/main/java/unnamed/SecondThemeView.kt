package unnamed

import android.content.Context
import android.view.View
import bassbooster.equalizer.bass.R
import net.fenvaro.eq.bassbooster.view.SecondVolumeView

/**
 * Theme 2 (main_content2): theme 3's bands, dials and tabs, with the loudness dial of SecondVolumeView and its
 * now-playing bar.
 */
internal class SecondThemeView(private val context: Context, private val rootView: View) :
    ViewComponentFactory(context, rootView) {

    /**
     * Only the loudness presenter differs from the base; R.id.volumeView must be a
     * SecondVolumeView in this layout.
     */
    override fun createLoudnessPresenter(callBack: SliderController.SliderListener): SliderController =
        SecondVolumePresenter(context, rootView.findViewById<SecondVolumeView>(R.id.volumeView), callBack)
}
