/*
 * Builds the four themes in a fixed order and stores them in `themeList`. That list must be loaded
 * before anything reads it, because reading an unset lateinit property throws.
 */
package unnamed

import android.content.Context

object ThemeManager {
    lateinit var themeList: List<ThemeConfig>
    fun loadThemes(c: Context): List<ThemeConfig> {
        val themes: MutableList<ThemeConfig> = mutableListOf(
            ThemeFactory.createTheme01(c),
            ThemeFactory.createTheme02(c),
            ThemeFactory.createTheme03(c),
            ThemeFactory.createTheme04(c))
        themeList = themes
        val index: Int = SettingsReader.getThemeIndex(c)
        // the selected theme is looked up but not used further
        val current: ThemeConfig = if (index >= themes.size || index < 0) {
            themes.get(0)
        } else {
            themes.get(index)
        }
        return themes
    }
}
