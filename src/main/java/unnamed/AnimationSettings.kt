/*
 * Reports whether the default locale lays text out right to left, and always answers false below
 * API 17.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import android.view.View
import java.util.Locale

class AnimationSettings {
    companion object Instance {
        fun isRtl(): Boolean {
            val is17 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
            return is17 && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        }
    }
}
