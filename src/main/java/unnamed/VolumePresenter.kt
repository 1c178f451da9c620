/*
 * Connects one loudness seek bar and one power button to a SliderListener. initView reads the
 * bar's range and current gain from LoudnessController, then turns touch start, touch end, user
 * drags, release and button changes into listener calls; setValue and setSliderEnabled carry state
 * back the other way.
 */
package unnamed

import android.content.Context
import net.fenvaro.eq.bassbooster.view.SwitchButton
import net.fenvaro.eq.bassbooster.view.third.VolumeSeekBarView

/**
 * Theme 3's loudness slider and the equalizer's power button beside it.
 */
class VolumePresenter(
    private val context: Context,
    private val seekBar: VolumeSeekBarView,
    private val powerButton: SwitchButton,
    private val callBack: SliderController.SliderListener
) : SliderController() {

    override fun setSliderEnabled(enabled: Boolean) {
        seekBar.setEqEnable(enabled)
        powerButton.setIsShow(enabled)
    }

    override fun initView() {
        seekBar.setMaxValue(LoudnessController.getMaxGain())
        seekBar.setCurrentValue(LoudnessController.getGain(context))
        seekBar.setOnSeekBarChangeListener(object : VolumeSeekBarView.OnSeekBarChangeListener {
            override fun onTouchMove() {}
            override fun onStartTrackingTouch() = callBack.onTouchStateChanged(true)
            override fun onTouchEnd() = callBack.onTouchStateChanged(false)
            // On release the bar's own value is committed, not the last progress that was passed
            // on.
            override fun onStopTrackingTouch(view: VolumeSeekBarView) = callBack.onValueCommitted(view.getValue())
            override fun onProgressChanged(progress: Int, touching: Boolean, fromUser: Boolean) {
                // Only user moves are reported, so a move with fromUser false is not echoed back
                // to the listener.
                if (fromUser) {
                    callBack.onValueChanged(progress)
                    callBack.onValueUpdated()
                }
            }
        })
        powerButton.setOnchangeListener { on -> callBack.onEnableChanged(on) }
    }

    override fun setValue(value: Int) {
        seekBar.setCurrentValue(value)
    }
}
