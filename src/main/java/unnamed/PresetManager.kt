/*
 * Declares the storage operations a preset backend must implement, from reordering and renaming to
 * saving a band value and loading the full list; it has no behavior of its own.
 */
package unnamed

abstract class PresetManager {
    abstract fun swapOrder(fromId: Int, toOrder: Int, toId: Int, fromOrder: Int): Boolean

    abstract fun deletePreset(id: Int): Int

    abstract fun insert(preset: Preset): Int

    abstract fun renamePreset(id: Int, name: String): Int

    abstract fun update(id: Int, order: Int): Int

    abstract fun saveBandState(id: Int, state: Int, band: Int): Int

    abstract fun loadPresets(): List<Preset>
}
