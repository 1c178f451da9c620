/*
 * Declares, without implementing, a dial controller with a setup, attach, pause and detach
 * lifecycle. Its listener hears single-dial changes, a release reporting both dial values, and
 * band refreshes.
 */
package unnamed

/**
 * Presents the bass boost and virtualizer dials, whose values run from 0 to 1000.
 */
abstract class BandController {

    abstract fun getBassBoost(): Int

    abstract fun getVirtualizer(): Int

    abstract fun updateEnabled(enabled: Boolean)

    abstract fun attach()

    abstract fun pause()

    abstract fun detach()

    abstract fun restore(bassEnabled: Boolean, virtualizerEnabled: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun reset()

    abstract fun setup()

    interface BandListener {

        fun onBassBoostChanged(value: Int)

        fun onDialsReleased(bass: Int, virtualizer: Int)

        fun onVirtualizerChanged(value: Int)

        fun onBandsRefreshed()
    }
}
