/*
 * Makes an activity's status and navigation bars transparent and chooses light or dark bar icons,
 * branching by API level. From Lollipop it lays the content behind the bars and sets transparent
 * bar colors, and on KitKat it falls back to translucent flags. setDarkStatusBar sets the system
 * UI flags and then always calls the vendor-specific reflective method.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager

class SystemBarHelper {
    companion object Instance {

        fun setTransparentBars(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                // The translucent flags are cleared because they would override the transparent
                // colors set below. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint those
                // colors itself.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Q the system may add a contrast scrim behind transparent bars, and
                    // turning enforcement off keeps the bars fully clear.
                    window.isNavigationBarContrastEnforced = false
                    window.isStatusBarContrastEnforced = false
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }

        fun setLightBars(activity: Activity) {
            val window = activity.window
            // Unlike setTransparentBars, this omits LAYOUT_STABLE and neither clears the
            // translucent flags nor adds the bar-background flag on Lollipop and later.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    window.isNavigationBarContrastEnforced = false
                    window.isStatusBarContrastEnforced = false
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }

        // MIUI 通过反射设置状态栏深色模式
        fun setMiuiDarkMode(activity: Activity, darkmode: Boolean) {
            if (Build.BRAND == "Xiaomi") {
                Log.d("TAGF", "xiao mi")
                try {
                    // Reflection reads the flag value and calls setExtraFlags(value, mask) with
                    // the flag as the mask. darkmode true passes 0, which clears the flag, and
                    // false passes the flag, which sets it. Any failure is only printed.
                    val clazz = activity.window.javaClass
                    val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    val darkModeFlag = field.getInt(layoutParams)
                    val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    val tempFlag = if (darkmode) 0 else darkModeFlag
                    extraFlagField.invoke(activity.window, tempFlag, darkModeFlag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }

        fun setDarkStatusBar(activity: Activity, darkMode: Boolean) {
            val window = activity.window
            // darkMode true sets no light-bar flags, so the bar icons stay light. false adds the
            // light status and navigation bar flags for dark icons and drops LAYOUT_STABLE.
            if (darkMode) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            // This runs on every device, but it acts only when the brand check inside matches.
            setMiuiDarkMode(activity, darkMode)
        }
    }
}
