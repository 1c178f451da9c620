/*
 * Adapts VolumeView to SliderController. initView loads the range and current value from
 * LoudnessController and maps drag start, value changes, drag end and release onto the
 * SliderListener.
 */
package unnamed

import android.content.Context
import net.fenvaro.eq.bassbooster.view.VolumeView

/**
 * Theme 4's loudness bar.
 */
class FourthVolumePresenter(
    private val context: Context,
    private val volumeView: VolumeView,
    private val callBack: SliderController.SliderListener
) : SliderController() {

    override fun setSliderEnabled(enabled: Boolean) {
        volumeView.setEqEnable(enabled)
    }

    override fun initView() {
        volumeView.setMaxValue(LoudnessController.getMaxGain())
        volumeView.setCurrentValue(LoudnessController.getGain(context))
        volumeView.setOnSeekBarChangeListener(object : VolumeView.VolumeChangeListener {
            override fun onDrag() {}
            override fun onDragStart() = callBack.onTouchStateChanged(true)
            override fun onValueChanged(value: Int, touch: Boolean) {
                // Only changes flagged as touch are passed on; all others are dropped.
                if (touch) {
                    callBack.onValueChanged(value)
                    callBack.onValueUpdated()
                }
            }
            // The commit uses the value read from the bar when dragging ends.
            override fun onDragEnd(volumeView: VolumeView) = callBack.onValueCommitted(volumeView.getValue())
            override fun onTouchRelease() = callBack.onTouchStateChanged(false)
        })
    }

    override fun setValue(value: Int) {
        volumeView.setCurrentValue(value)
    }
}
