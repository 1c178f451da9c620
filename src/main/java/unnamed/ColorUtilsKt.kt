/*
 * Wraps `ContextCompat.getColor` so that theme code can resolve a color id to an int with a short
 * call.
 */
package unnamed

import android.content.Context

public fun getColor(c: Context, id: Int): Int {
    return androidx.core.content.ContextCompat.getColor(c, id)
}
