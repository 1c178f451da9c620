package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Passes all arguments straight to SQLiteOpenHelper; the version must be at least 1.
 */
abstract class AbstractDatabaseHelper(context: Context?, name: String?, cursorFactory: SQLiteDatabase.CursorFactory?, version: Int) : SQLiteOpenHelper(context, name, cursorFactory, version) {
    /**
     * May return null, so callers must check.
     */
    public abstract fun getDatabase(): SQLiteDatabase?
}
