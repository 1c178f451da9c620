/*
 * Builds the broadcast action and preference key strings the app uses, each from a package prefix
 * plus a fixed suffix. One shared instance is created lazily under a lock, and its prefix comes
 * from the first Context passed in. The companion also builds a few actions straight from
 * `context.packageName`, which give an empty string for a null context, and one constant stop
 * action that is not tied to the package.
 */
package unnamed

import android.content.Context

class ActionNames : KeyedPreferences {
    /**
     * Default prefix, kept when no usable Context is given; it is a public var, so it can also be
     * reassigned after construction.
     */
    var packagePrefix: String = "com.fenvaro.eq"

    constructor(context: Context?): super() {
        // The chained safe calls leave the default prefix in place when the context is null or
        // reports a null package name.
        context?.getPackageName()?.let {
            this.packagePrefix = it
        }
    }

    fun getBoostLevelKey(): String {
        // Each getter below reads `packagePrefix` on every call and passes it with a fixed dotted
        // suffix to the inherited `buildKey`, so reassigning the prefix changes every key returned
        // after that.
        return buildKey(this.packagePrefix, ".boost_level")
    }

    fun getBandModeChangedAction(): String {
        return buildKey(this.packagePrefix, ".changed_ten")
    }

    fun getExitActionKey(): String {
        return buildKey(this.packagePrefix, ".exit_action")
    }

    fun getIsBoostKey(): String {
        return buildKey(this.packagePrefix, ".is_boost")
    }

    fun getBassChangedAction(): String {
        return buildKey(this.packagePrefix, ".main_notify_bb_left")
    }

    fun getPresetChangedAction(): String {
        return buildKey(this.packagePrefix, ".main_notify_eq_left")
    }

    fun getVirtualizerChangedAction(): String {
        return buildKey(this.packagePrefix, ".main_notify_vi_left")
    }

    fun getBassDownAction(): String {
        return buildKey(this.packagePrefix, ".notify_bb_left")
    }

    fun getBassUpAction(): String {
        return buildKey(this.packagePrefix, ".notify_bb_right")
    }

    fun getExitAction(): String {
        return buildKey(this.packagePrefix, ".notify_close_action")
    }

    fun getPrevPresetAction(): String {
        return buildKey(this.packagePrefix , ".notify_eq_left")
    }

    fun getNextPresetAction(): String {
        return buildKey(this.packagePrefix, ".notify_eq_right")
    }

    fun getSwitchAction(): String {
        return buildKey(this.packagePrefix, ".notify_eq_switch_action")
    }

    fun getVirtualizerDownAction(): String {
        return buildKey(this.packagePrefix, ".notify_vi_left")
    }

    fun getVirtualizerUpAction(): String {
        return buildKey(this.packagePrefix, ".notify_vi_right")
    }

    fun tenBandChangedAction(): String {
        return buildKey(this.packagePrefix, ".settings_changed_ten")
    }

    companion object ActionIds {
        @Volatile
        private var instance: ActionNames? = null

        @JvmStatic
        fun getInstance(context: Context?): ActionNames {
            // Double-checked locking: the `@Volatile` field is read once without the lock, then
            // read again inside `synchronized` so two racing callers cannot both construct an
            // instance. Once an instance exists, the context given to later calls is ignored and
            // the first caller's package name stays.
            return instance ?: synchronized(this) {
                var inst: ActionNames? = instance
                if (inst == null) {
                    inst = ActionNames(context)
                    instance = inst
                }
                inst
            }
        }

        fun getMusicAction(context: Context?): String {
            if (context != null) {
                // The suffix is appended straight onto the package name, with no dot inserted
                // between them.
                return context.packageName + "net.fenvaro.eq.receive.action"
            }
            // A null context yields an empty string instead of throwing; the three builders below
            // do the same.
            return ""
        }

        fun getSongInfoAction(context: Context?): String {
            if (context != null) {
                return context.packageName + "net.fenvaro.eq.receive.action.child"
            }
            return ""
        }
        fun getResetAction(context: Context?): String {
            if (context != null) {
                return context.packageName + "net.fenvaro.eq.receive.set.song.info.unknow"
            }
            return ""
        }

        fun getPlayStateAction(context: Context?): String {
            if (context != null) {
                return context.packageName + "net.fenvaro.eq.receive.sound.state.change.action"
            }
            return ""
        }

        /**
         * Fixed string, the same whatever the package name.
         */
        fun getStopServiceAction(): String {
            return "fenvaro.equalizer.service.stop"
        }
    }
}
