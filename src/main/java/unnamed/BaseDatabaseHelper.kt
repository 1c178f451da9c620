/*
 * onCreate builds each table with createTable, which issues one CREATE TABLE and then inserts the
 * listed presets in order; after both tables, it hands over to the subclass's onInit. appContext
 * keeps the constructor's context, because onCreate receives only the database. Column and table
 * names all come from SettingsManager.column, so the SQL holds no literal names.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Creates both preset tables in the layout SettingsManager holds, filled with the built-in presets, whose
 * flag is their icon index in EqualizerState's tables. Gains are in dB.
 */
abstract class BaseDatabaseHelper(context: Context, name: String, version: Int) :
    AbstractDatabaseHelper(context, name, null, version) {
    /**
     * This context is kept for onInit, since onCreate is given only the database.
     */
    private val appContext: Context = context

    abstract fun onInit(context: Context)

    override fun onCreate(db: SQLiteDatabase) {
        // The five-band table is created before the ten-band one, and onInit runs only after both
        // are filled.
        createTable(db, false, FIVE_BAND_PRESETS)
        createTable(db, true, TEN_BAND_PRESETS)
        onInit(appContext)
    }

    override fun getDatabase(): SQLiteDatabase? = writableDatabase

    private fun createTable(db: SQLiteDatabase, tenBand: Boolean, presets: List<Pair<String, IntArray>>) {
        val s = SettingsManager
        val table = s.column(if (tenBand) "tenBandTable" else "fiveBandTable")
        val data = s.dataColumns(tenBand)
        val toggles = s.toggleColumns(tenBand)
        // The columns are, in order: key, which SQLite assigns; name; one INTEGER column per data
        // column; the toggle columns, each defaulting to 1; sort; and flag.
        db.execSQL(
            "CREATE TABLE " + table + " (" + s.column("key") + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                s.column("name") + " TEXT, " + data.joinToString("") { "$it INTEGER, " } +
                toggles.joinToString("") { "$it INTEGER DEFAULT 1, " } +
                s.column("sort") + " INTEGER, " + s.column("flag") + " INTEGER)"
        )
        // A preset's list position becomes both its sort and its flag. For example, Dance gets 2
        // in the five-band table, and Flat gets 3 there but 2 in the ten-band table.
        presets.forEachIndexed { index, (name, gains) ->
            val values = ContentValues()
            values.put(s.column("name"), name)
            // Gain i goes to data column i, so no gain array may be longer than the table's data
            // columns. Toggles are not inserted, so each built-in preset starts with every toggle
            // at its default of 1.
            gains.forEachIndexed { band, gain -> values.put(data[band], gain) }
            values.put(s.column("sort"), index)
            values.put(s.column("flag"), index)
            db.insert(table, null, values)
        }
    }

    /**
     * The lists hold 22 five-band and 16 ten-band presets. Reordering either list, or inserting
     * into it, changes the sort and flag of every preset after that point.
     */
    companion object {
        /** Bands 60 Hz, 230 Hz, 910 Hz, 3.6 kHz, 14 kHz. */
        val FIVE_BAND_PRESETS = listOf(
            "Normal" to intArrayOf(3, 0, 0, 0, 3),
            "Classical" to intArrayOf(5, 3, -2, 4, 4),
            "Dance" to intArrayOf(6, 0, 2, 4, 1),
            "Flat" to intArrayOf(0, 0, 0, 0, 0),
            "Folk" to intArrayOf(3, 0, 0, 2, -1),
            "Heavy Metal" to intArrayOf(4, 1, 9, 3, 0),
            "Hip Hop" to intArrayOf(5, 3, 0, 1, 3),
            "Jazz" to intArrayOf(4, 2, -2, 2, 5),
            "Pop" to intArrayOf(-1, 2, 5, 1, -2),
            "Rock" to intArrayOf(5, 3, -1, 3, 5),
            "Acoustic" to intArrayOf(4, 2, 1, 2, 3),
            "Bass Boost" to intArrayOf(6, 4, 0, 0, 0),
            "Treble Boost" to intArrayOf(0, 0, 0, 4, 6),
            "Vocal Boost" to intArrayOf(-2, 0, 4, 3, 0),
            "Headphones" to intArrayOf(4, 2, -1, 2, 4),
            "Deep" to intArrayOf(4, 3, 1, -1, -3),
            "Electronic" to intArrayOf(4, 1, 0, 2, 4),
            "Latin" to intArrayOf(3, 0, -1, 2, 4),
            "Loud" to intArrayOf(5, 2, 0, 2, 5),
            "Lounge" to intArrayOf(-2, 1, 3, 1, 0),
            "Piano" to intArrayOf(2, 1, 2, 3, 3),
            "R&B" to intArrayOf(5, 3, -1, 2, 3)
        )

        /** Bands 31 Hz to 16 kHz. */
        val TEN_BAND_PRESETS = listOf(
            "Classical" to intArrayOf(5, 4, 3, 2, -1, -1, 0, 2, 3, 4),
            "Dance" to intArrayOf(6, 5, 3, 1, 0, 0, 2, 3, 4, 3),
            "Flat" to intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            "Jazz" to intArrayOf(4, 3, 1, 2, -1, -1, 0, 1, 3, 4),
            "Pop" to intArrayOf(-1, 0, 2, 4, 5, 4, 2, 0, -1, -1),
            "Rock" to intArrayOf(5, 4, 3, 1, -1, -1, 1, 3, 4, 5),
            "Live" to intArrayOf(-2, 0, 2, 3, 3, 3, 2, 1, 1, 0),
            "Club" to intArrayOf(0, 0, 2, 3, 3, 3, 2, 1, 0, 0),
            "Bass Boost" to intArrayOf(7, 6, 5, 3, 1, 0, 0, 0, 0, 0),
            "Treble Boost" to intArrayOf(0, 0, 0, 0, 0, 1, 3, 5, 6, 7),
            "Heavy Metal" to intArrayOf(5, 4, 2, 0, -2, 0, 2, 4, 5, 5),
            "Strong" to intArrayOf(6, 5, 3, 1, 0, 1, 2, 3, 4, 4),
            "Gentle" to intArrayOf(-1, 0, 1, 2, 2, 1, 0, -1, -1, -2),
            "Blues" to intArrayOf(3, 2, 1, 0, -1, 0, 1, 2, 2, 1),
            "Ballad" to intArrayOf(2, 2, 1, 1, 2, 3, 2, 1, 0, 0),
            "Party" to intArrayOf(5, 4, 2, 0, 0, 0, 1, 3, 4, 4)
        )
    }
}
