/*
 * Converts a dp value to whole pixels using the context's display metrics, and returns 0 when the
 * context is null.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

class DimensionUtils {
    companion object {
        fun dpToPx(context: Context?, dp: Int): Int {
            var result = 0
            if (context != null) {
                result = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
                ).toInt()
            }
            return result
        }
    }
}
