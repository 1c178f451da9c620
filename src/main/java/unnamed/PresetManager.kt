package unnamed

/**
 * Holds no state or logic, so every rule for these methods lives in subclasses.
 */
abstract class PresetManager {
    abstract fun canSwap(first: Int, second: Int, third: Int, fourth: Int): Boolean

    abstract fun deletePreset(index: Int): Int

    abstract fun insert(preset: Preset): Int

    abstract fun renamePreset(index: Int, name: String): Int

    abstract fun update(first: Int, second: Int): Int

    abstract fun saveBandState(id: Int, state: Int, band: Int): Int

    abstract fun loadPresets(): List<Preset>
}
