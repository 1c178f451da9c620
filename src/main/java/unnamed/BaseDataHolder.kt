/*
 * Each PresetManager operation maps onto one EqualizerDataSource call. Rename and band-toggle
 * writes build their ContentValues from SettingsManager's column names.
 */
package unnamed

import android.content.ContentValues
import android.content.Context

/**
 * The preset store over its data source.
 */
abstract class BaseDataHolder(context: Context, private val source: EqualizerDataSource) : PresetManager() {
    /**
     * This runs inside the base constructor, so a subclass's own property initialisers have not
     * run yet when prepare is called.
     */
    init {
        prepare(context)
    }

    abstract fun prepare(context: Context)

    override fun loadPresets(): List<Preset> = source.query()

    override fun insert(preset: Preset): Int = source.insert(preset)

    /**
     * The new sort position is turned into column values by the source before the update.
     */
    override fun update(id: Int, sort: Int): Int = source.update(id, source.sortValues(sort))

    override fun swapOrder(fromId: Int, toSort: Int, toId: Int, fromSort: Int): Boolean =
        source.swapSort(fromId, toSort, toId, fromSort)

    override fun renamePreset(id: Int, name: String): Int =
        source.update(id, ContentValues().apply { put(SettingsManager.column("name"), name) }, true)

    override fun deletePreset(id: Int): Int = source.delete(id)

    /**
     * band indexes the toggle columns, so a band outside them throws.
     */
    override fun saveBandState(id: Int, state: Int, band: Int): Int =
        source.update(id, ContentValues().apply { put(SettingsManager.toggleColumns()[band], state) })
}
