/*
 * attach gives each dial a listener. On every change, the listener passes that dial's current
 * value to the BandListener. When either dial is let go, it saves both values and reports both.
 * detach removes the listeners. setup and restore load the saved values and the theme's dial
 * image, and reset and pause each reload one dial from AudioSettings.
 */
package unnamed

import android.content.Context

/**
 * The bass boost and virtualizer dials: their values go to the service while they turn and are saved when
 * the dial is let go.
 */
class BandPresenter(
    private val context: Context,
    private val bassDial: PercentDialView,
    private val virtualizerDial: PercentDialView,
    private val listener: BandController.BandListener
) : BandController() {

    override fun getBassBoost(): Int = bassDial.getValue()

    override fun getVirtualizer(): Int = virtualizerDial.getValue()

    override fun attach() {
        bassDial.setOnPercentChangeListener(object : PercentDialView.OnPercentChangeListener {
            // The value is read back from the dial rather than taken from the percent argument.
            override fun onPercentChanged(percent: Int) = listener.onBassBoostChanged(bassDial.getValue())
            override fun onDrag() {}
            override fun onRelease() = release()
        })
        virtualizerDial.setOnPercentChangeListener(object : PercentDialView.OnPercentChangeListener {
            override fun onPercentChanged(percent: Int) = listener.onVirtualizerChanged(virtualizerDial.getValue())
            override fun onDrag() {}
            override fun onRelease() = release()
        })
    }

    private fun release() {
        // Both values are saved whichever dial was let go, so one release also stores the other
        // dial's current value.
        AudioSettings.setBassBoost(context, bassDial.getValue())
        AudioSettings.setVirtualizer(context, virtualizerDial.getValue())
        listener.onDialsReleased(bassDial.getValue(), virtualizerDial.getValue())
    }

    override fun detach() {
        bassDial.setOnPercentChangeListener(null)
        virtualizerDial.setOnPercentChangeListener(null)
    }

    /**
     * EqualizerState.theme must be loaded before this runs.
     */
    override fun setup() {
        bassDial.setValue(AudioSettings.getBassBoost(context))
        virtualizerDial.setValue(AudioSettings.getVirtualizer(context))
        bassDial.setImageResource(EqualizerState.theme.getBassScheduleBackground())
        virtualizerDial.setImageResource(EqualizerState.theme.getBassScheduleBackground())
    }

    override fun restore(bassEnabled: Boolean, virtualizerEnabled: Boolean) {
        // setup runs first, so the values are in place before each dial is enabled or disabled.
        setup()
        bassDial.setEnable(bassEnabled)
        virtualizerDial.setEnable(virtualizerEnabled)
    }

    override fun updateEnabled(enabled: Boolean) = setEnabled(enabled)

    override fun setEnabled(enabled: Boolean) {
        bassDial.setEnable(enabled)
        virtualizerDial.setEnable(enabled)
    }

    /** The notification changed the bass boost. */
    override fun reset() {
        bassDial.setValue(AudioSettings.getBassBoost(context))
    }

    /** The notification changed the virtualizer. */
    override fun pause() {
        virtualizerDial.setValue(AudioSettings.getVirtualizer(context))
    }
}
