/*
 * Sets up the application process. On creation, and only in the main process, it describes the
 * preset database layout to SettingsManager and builds it, then starts banners, loads themes and
 * reloads the equalizer theme. The base class receives the app code, the launch activity list, the
 * debug flag and the layout mode through the overrides. MultiDex is installed in
 * attachBaseContext, which runs before onCreate.
 */
package net.fenvaro.eq.bassbooster.application

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.fenvaro.marquee.MarqueeOnePixelActivity
import net.fenvaro.android.xmlparser.application.AbstractApplication
import net.fenvaro.eq.bassbooster.activity.LaunchActivity
import androidx.multidex.MultiDex
import unnamed.AppConfig
import unnamed.AppSettings
import unnamed.BannerUtils
import unnamed.ContextUtils
import unnamed.EqualizerState
import unnamed.SettingsManager
import unnamed.StorageDataIds
import unnamed.ThemeManager

class MyApplication : AbstractApplication() {

    override fun getAppCode(): String {
        return "EQ13"
    }

    override fun onCreate() {
        super.onCreate()
        // Every process of the app creates this Application, but only the process named after the
        // package passes this check. Database and theme setup therefore run only there.
        if (TextUtils.equals(ContextUtils.getProcessName(this), packageName)) {
            AppConfig.instance.setEnabled(false)
            AppSettings.getInstance().updateSupport(this)
            // 数据库初始化，使用数据库作为等化器Preset
            SettingsManager.apply {
                setDatabaseName("fenvaro_equalizer_data.db")
                setVersion(1)
                setPresetTableName("new_equalizer")
                setTableName("equalizer")
                setTablePrimaryKey("_ID")
                setNameId("name")
                // The five-band and ten-band arrays share their first five column names. A
                // five-band preset therefore uses data1 to data5, the same columns as the first
                // half of a ten-band preset.
                setFiveBandDataIds(arrayOf("data1", "data2", "data3", "data4", "data5"))
                setTenBandDataIds(arrayOf("data1", "data2", "data3", "data4", "data5", "data6", "data7", "data8", "data9", "data10"))
                setFiveBandToggleIds(arrayOf("toggle1", "toggle2", "toggle3", "toggle4", "toggle5"))
                setTenBandToggleIds(arrayOf("toggle1", "toggle2", "toggle3", "toggle4", "toggle5", "toggle6", "toggle7", "toggle8",
                    "toggle9", "toggle10"))
                setSortId("sort")
                setFlagId("flag")
                setStorageDataIds(StorageDataIds(2))
                // The ten-band presets follow the band layout read here, after updateSupport(this)
                // has run above.
                setSupportPresets(AppSettings.getInstance().supported)
                build()
            }

            BannerUtils.onCreate(this)
            ThemeManager.loadThemes(this)
            EqualizerState.reloadTheme(this)
        }
    }

    override fun getLaunchActivities(): MutableList<Class<out Activity>> {
        // MarqueeOnePixelActivity is added before LaunchActivity, and the base class receives the
        // list in that order.
        return ArrayList<Class<out Activity>>().apply {
            add(MarqueeOnePixelActivity::class.java)
            add(LaunchActivity::class.java)
        }
    }

    override fun isDebugMode(): Boolean {
        return false
    }

    override fun getLayoutMode(): Int {
        return 0
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs after super.attachBaseContext so that the secondary dex files are
        // loaded before onCreate uses classes from them.
        MultiDex.install(this)
    }
}
