package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Passes all arguments straight to SQLiteOpenHelper; the version i must be at least 1.
 */
abstract class AbstractDatabaseHelper(context: Context?, str: String?, cursorFactory: SQLiteDatabase.CursorFactory?, i: Int) : SQLiteOpenHelper(context, str, cursorFactory, i) {
    /**
     * May return null, so callers must check.
     */
    public abstract fun getDatabase(): SQLiteDatabase?
}
