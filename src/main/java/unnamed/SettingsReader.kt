package unnamed

import android.content.Context

/**
 * A missing "system_theme" value reads as 0.
 */
object SettingsReader {
    /** The chosen theme, 0 to 3, as the theme picker and MainActivity store it. */
    @JvmStatic
    fun getThemeIndex(context: Context): Int =
        context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getInt("system_theme", 0)
}
