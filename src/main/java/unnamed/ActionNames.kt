package unnamed

import android.content.Context

/**
 * Each key joins the package name to a fixed suffix through buildKey.
 */
class ActionNames : KeyedPreferences {
    var packagePrefix: String = "com.fenvaro.eq"

    /**
     * A null context or a null package name leaves the default prefix in place.
     */
    constructor(context: Context?): super() {
        context?.getPackageName()?.let {
            this.packagePrefix = it
        }
    }

    fun getBoostLevelKey(): String {
        return buildKey(this.packagePrefix, ".boost_level")
    }

    fun getChangedTenKey(): String {
        return buildKey(this.packagePrefix, ".changed_ten")
    }

    fun getExitActionKey(): String {
        return buildKey(this.packagePrefix, ".exit_action")
    }

    fun getIsBoostKey(): String {
        return buildKey(this.packagePrefix, ".is_boost")
    }

    fun getMainNotifyBbLeftKey(): String {
        return buildKey(this.packagePrefix, ".main_notify_bb_left")
    }

    fun getMainNotifyEqLeftKey(): String {
        return buildKey(this.packagePrefix, ".main_notify_eq_left")
    }

    fun getMainNotifyViLeftKey(): String {
        return buildKey(this.packagePrefix, ".main_notify_vi_left")
    }

    fun getNotifyBbLeftKey(): String {
        return buildKey(this.packagePrefix, ".notify_bb_left")
    }

    fun getNotifyBbRightKey(): String {
        return buildKey(this.packagePrefix, ".notify_bb_right")
    }

    fun getNotifyCloseActionKey(): String {
        return buildKey(this.packagePrefix, ".notify_close_action")
    }

    fun getNotifyEqLeftKey(): String {
        return buildKey(this.packagePrefix , ".notify_eq_left")
    }

    fun getNotifyEqRightKey(): String {
        return buildKey(this.packagePrefix, ".notify_eq_right")
    }

    fun getNotifyEqSwitchActionKey(): String {
        return buildKey(this.packagePrefix, ".notify_eq_switch_action")
    }

    fun getNotifyViLeftKey(): String {
        return buildKey(this.packagePrefix, ".notify_vi_left")
    }

    fun getNotifyViRightKey(): String {
        return buildKey(this.packagePrefix, ".notify_vi_right")
    }

    fun getSettingsChangedTenKey(): String {
        return buildKey(this.packagePrefix, ".settings_changed_ten")
    }

    companion object {
        @Volatile
        private var instance: ActionNames? = null

        /**
         * The first caller's context fixes the prefix, and contexts passed in later are ignored.
         */
        fun getOrCreate(context: Context?): ActionNames {
            // The volatile read skips the lock once the instance is set. The second check inside
            // stops two threads from both creating one.
            return instance ?: synchronized(this) {
                var inst: ActionNames? = instance
                if (inst == null) {
                    inst = ActionNames(context)
                    instance = inst
                }
                inst
            }
        }
    }
}
