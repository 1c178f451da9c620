/*
 * Holds one shared settings object, created lazily under synchronization, that records whether the
 * device runs at least the required SDK and the ten-band flag reported by AudioSettings.
 */
package unnamed

import android.content.Context
import android.os.Build

class AppSettings {
    var requiredSdk: Int = 28
    var supported: Boolean = false

    fun updateSupport(context: Context) {
        // The requirement becomes 29 here, so the initial 28 is seen only before the first update.
        requiredSdk = 29
        val tenBandChanged = AudioSettings.isTenBandChanged(context)
        // Example: SDK 30 with the flag true gives true, while SDK 28 gives false whatever the
        // flag.
        supported = Build.VERSION.SDK_INT >= requiredSdk && tenBandChanged
    }

    companion object {
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppSettings() }

        fun getLazyInstance(): Lazy<AppSettings> {
            return instanceLazy
        }

        @JvmStatic
        fun getInstance(): AppSettings {
            return instanceLazy.value
        }
    }
}
