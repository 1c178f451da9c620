package unnamed

/**
 * Holds no state or logic, so every rule for these methods lives in subclasses.
 */
abstract class PresetManager {
    abstract fun isInRange(first: Int, second: Int, third: Int, fourth: Int): Boolean

    abstract fun getBandIndex(index: Int): Int

    abstract fun indexOfPreset(preset: Preset): Int

    abstract fun getParamId(index: Int, name: String): Int

    abstract fun compareLevels(first: Int, second: Int): Int
}
