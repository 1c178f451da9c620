/*
 * Presents a SecondVolumeView as a SliderController. The constructor reads the saved gain once.
 * initView sets the view's maximum and value and forwards the view's events to the SliderListener.
 * setValue and setSliderEnabled push later changes to the view. Events are forwarded only after
 * initView attaches the listener.
 */
package unnamed

import android.content.Context
import net.fenvaro.eq.bassbooster.view.SecondVolumeView

class SecondVolumePresenter(context: Context, secondVolumeView: SecondVolumeView, callBack: SliderController.SliderListener) : SliderController() {
    public var callBack: SliderController.SliderListener
    public var savedVolume = 0
    public var volumeView: SecondVolumeView

    init {
        this.volumeView = secondVolumeView
        this.callBack = callBack
        // Read once here, so later gain changes reach the view only through setValue.
        savedVolume = LoudnessController.getGain(context)
    }

    override fun setSliderEnabled(enabled: Boolean) {
        volumeView.setEnable(enabled)
        volumeView.loadBitmaps()
    }

    override fun initView() {
        val maxVolume = LoudnessController.getMaxGain()
        volumeView.setVolumeMax(maxVolume)
        volumeView.setValue(savedVolume)
        volumeView.setOnPercentChangeListener(object : SecondVolumeView.PercentChangeListener {
            // The committed value is read back from the view, not taken from the last percent.
            override fun onDragEnd(secondVolumeView: SecondVolumeView) {
                callBack.onValueCommitted(secondVolumeView.getValue())
            }

            // Reports the value first, then signals an update, in that order.
            override fun onPercentChanged(percent: Int) {
                callBack.onValueChanged(percent)
                callBack.onValueUpdated()
            }

            override fun onPowerToggled(isOn: Boolean) {
                callBack.onEnableChanged(isOn)
            }

            override fun onTapped() {
                // No action on tap.
            }

            override fun onTouchDown() {
                callBack.onTouchStateChanged(true)
            }

            override fun onTouchUp() {
                callBack.onTouchStateChanged(false)
            }
        })
    }

    override fun setValue(i: Int) {
        volumeView.setValue(i)
    }
}
