/*
 * Maps rows of the preset table that SettingsManager names to Preset objects and back, through one
 * database helper shared by all instances. query returns every row ordered by the sort column.
 * insert returns SQLite's new row id, and update and delete return the number of rows changed.
 * swapSort exchanges two sort values inside one transaction.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Reads and writes the preset table of the band layout in use. Only user presets (flag -1) may be renamed or
 * deleted.
 */
class EqualizerDataSource(context: Context) {
    /**
     * The application context is preferred because helperFor compares contexts by identity, so
     * callers passing different activities still share one helper. The fallback covers a null
     * application context.
     */
    private val helper = helperFor(context.applicationContext ?: context)
    private val s = SettingsManager

    /**
     * The !! throws NullPointerException when the helper yields no database.
     */
    private fun db(): SQLiteDatabase = helper.getDatabase()!!

    private fun byId(id: Int) = arrayOf(id.toString())

    fun query(): ArrayList<Preset> {
        val data = s.dataColumns()
        val toggles = s.toggleColumns()
        val presets = ArrayList<Preset>()
        db().query(s.table(), null, null, null, null, null, s.column("sort")).use { c ->
            while (c.moveToNext()) {
                val preset = Preset()
                preset.id = c.getInt(c.getColumnIndexOrThrow(s.column("key")))
                preset.name = c.getString(c.getColumnIndexOrThrow(s.column("name")))
                // The gain and toggle arrays take their lengths from the column lists, so they
                // follow the band count of the current table.
                preset.bandGains = IntArray(data.size) { c.getInt(c.getColumnIndexOrThrow(data[it])) }
                preset.bandStates = IntArray(toggles.size) { c.getInt(c.getColumnIndexOrThrow(toggles[it])) }
                preset.order = c.getInt(c.getColumnIndexOrThrow(s.column("sort")))
                preset.type = c.getInt(c.getColumnIndexOrThrow(s.column("flag")))
                presets.add(preset)
            }
        }
        return presets
    }

    fun insert(preset: Preset): Int {
        val values = ContentValues()
        values.put(s.column("name"), preset.name)
        // bandGains and bandStates must hold at least as many entries as there are columns, or
        // indexing throws.
        s.dataColumns().forEachIndexed { band, column -> values.put(column, preset.bandGains[band]) }
        s.toggleColumns().forEachIndexed { band, column -> values.put(column, preset.bandStates[band]) }
        values.put(s.column("sort"), preset.order)
        values.put(s.column("flag"), preset.type)
        // SQLiteDatabase.insert returns -1 when the insert fails, so -1 reaches the caller as the
        // id.
        return db().insert(s.table(), null, values).toInt()
    }

    fun update(id: Int, values: ContentValues, userOnly: Boolean = false): Int {
        // With userOnly the clause becomes key=? AND flag=-1, so a built-in preset is left
        // unchanged and the call returns 0 for it.
        val where = s.column("key") + "=?" + if (userOnly) " AND " + s.column("flag") + "=-1" else ""
        return db().update(s.table(), values, where, byId(id))
    }

    /**
     * Returns 0 when the id is missing or its row's flag is not -1.
     */
    fun delete(id: Int): Int =
        db().delete(s.table(), s.column("key") + "=? AND " + s.column("flag") + "=-1", byId(id))

    /** Both rows change or neither. */
    fun swapSort(firstId: Int, firstSort: Int, secondId: Int, secondSort: Int): Boolean {
        val db = db()
        db.beginTransaction()
        try {
            // Each update returns its changed-row count. Any total other than 2 leaves the
            // transaction unmarked, so endTransaction rolls back the row that did change. If both
            // ids are the same, the total is still 2 and that row ends with secondSort.
            val changed = update(firstId, sortValues(firstSort)) + update(secondId, sortValues(secondSort))
            if (changed == 2) db.setTransactionSuccessful()
            return changed == 2
        } finally {
            // Because endTransaction runs in finally, the transaction is closed, and rolled back,
            // even when an update throws.
            db.endTransaction()
        }
    }

    fun sortValues(sort: Int) = ContentValues().apply { put(s.column("sort"), sort) }

    companion object {
        private var shared: EqualizerDatabaseHelper? = null
        private var sharedContext: Context? = null

        /** One open database per application. */
        @Synchronized
        private fun helperFor(context: Context): EqualizerDatabaseHelper {
            // The check compares identity: a different Context object closes the old helper and
            // opens a new one, while the same object reuses the existing helper.
            if (shared == null || sharedContext !== context) {
                shared?.close()
                shared = EqualizerDatabaseHelper(context)
                sharedContext = context
            }
            return shared!!
        }
    }
}
