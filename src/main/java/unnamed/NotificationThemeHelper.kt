package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.core.content.ContextCompat

class NotificationThemeHelper {
    companion object {
        interface ThemeCallback {
            fun onLightTheme(recolorText: Boolean)
            fun onDarkTheme(recolorText: Boolean)
        }

        /**
         * Tells the callback, at once, whether notifications show on a light or a dark background, which
         * follows the system's night mode; true asks it to recolour the texts of the given layout.
         */
        @JvmStatic
        fun detectTheme(context: Context, layoutRes: Int, textViewId: Int, callback: ThemeCallback) {
            // Only the night bits of uiMode count; an undefined night mode is treated as light.
            val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // Both branches pass true, so the callback is always asked to recolour the texts.
            if (night == Configuration.UI_MODE_NIGHT_YES) callback.onDarkTheme(true) else callback.onLightTheme(true)
        }

        /** Draws a drawable into a bitmap, tinted with the given colour unless it is null. */
        @JvmStatic
        fun loadBitmap(context: Context, drawableRes: Int, tint: Int?): Bitmap {
            val drawable = if (tint != null) DrawableTinter.tint(context.resources, drawableRes, tint)
            else ContextCompat.getDrawable(context, drawableRes)
            // Throws a NullPointerException if no drawable could be loaded for the resource.
            return DrawableTinter.toBitmap(drawable!!)
        }
    }
}
