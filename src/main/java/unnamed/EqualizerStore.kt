package unnamed

/**
 * The five colours of the current theme that EqualizerSettingsBuilder hands on: background (preamp),
 * bars (midrange), pointer (reverb), secondary (bass) and highlighted bar (treble).
 */
object EqualizerStore {
    /**
     * A shared, mutable array with no synchronisation. Its indexes follow the setters below, from
     * 0 (preamp) to 4 (treble).
     */
    val colors = IntArray(5)

    fun setPreamp(color: Int) { colors[0] = color }
    fun setMidrange(color: Int) { colors[1] = color }
    fun setReverb(color: Int) { colors[2] = color }
    fun setBass(color: Int) { colors[3] = color }
    fun setTreble(color: Int) { colors[4] = color }
}
