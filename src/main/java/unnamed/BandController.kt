package unnamed

/**
 * Presents the bass boost and virtualizer dials, whose values run from 0 to 1000.
 */
abstract class BandController {

    abstract fun getCount(): Int

    abstract fun getLevelOffset(): Int

    abstract fun updateEnabled(enabled: Boolean)

    abstract fun attach()

    abstract fun pause()

    abstract fun detach()

    abstract fun restore(bassEnabled: Boolean, virtualizerEnabled: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun reset()

    abstract fun setup()

    interface BandListener {

        fun onSliderValueChanged(value: Int)

        fun onBandLevelsChanged(bass: Int, virtualizer: Int)

        fun onPresetSelected(value: Int)

        fun onBandsRefreshed()
    }
}
