/*
 * Opens the same database name and version given to SettingsManager, with empty init and upgrade
 * hooks.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * 数据库帮助类
 */
class EqualizerDatabaseHelper (context: Context) : BaseDatabaseHelper(context, "fenvaro_equalizer_data.db", 1) {

    override fun onInit(context: Context) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
