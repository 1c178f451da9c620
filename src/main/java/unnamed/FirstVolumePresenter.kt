/*
 * Adapts FirstVolumeView to SliderController. initView sets the dial's range and current value
 * from LoudnessController, then forwards the view's touch, value and switch events to the
 * SliderListener.
 */
package unnamed

import android.content.Context
import net.fenvaro.eq.bassbooster.view.FirstVolumeView

/**
 * Theme 1's loudness dial with its power button.
 */
class FirstVolumePresenter(
    private val context: Context,
    private val volumeView: FirstVolumeView,
    private val callBack: SliderController.SliderListener
) : SliderController() {

    override fun setSliderEnabled(enabled: Boolean) {
        volumeView.setEnable(enabled)
        // loadResources runs after setEnable, so it sees the new enabled state.
        volumeView.loadResources()
    }

    override fun initView() {
        // The maximum is set before the value, so the value is not placed against an old range.
        volumeView.setVolumeMax(LoudnessController.getMaxGain())
        volumeView.setValue(LoudnessController.getGain(context))
        volumeView.setOnPercentChangeListener(object : FirstVolumeView.OnPercentChangeListener {
            override fun onPercentChanged(percent: Int) {
                callBack.onValueChanged(percent)
                callBack.onValueUpdated()
            }
            override fun onEnableChanged(enable: Boolean) = callBack.onEnableChanged(enable)
            override fun onArcUpdated() {}
            override fun onTouchDown() = callBack.onTouchStateChanged(true)
            override fun onTouchUp() = callBack.onTouchStateChanged(false)
            // On release, the value read from the view is committed, not the last percent the
            // listener received.
            override fun onSliderReleased(view: FirstVolumeView) = callBack.onValueCommitted(view.getValue())
        })
    }

    override fun setValue(value: Int) {
        volumeView.setValue(value)
    }
}
