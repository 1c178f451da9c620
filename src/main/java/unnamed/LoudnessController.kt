/*
 * Wraps an Android LoudnessEnhancer that is bound to one audio session, and keeps the boost gain
 * and on/off flag in shared preferences. The companion reads and writes those stored values, while
 * the instance keeps the live enhancer, the session id and the last requested gain in mutable
 * fields. init or updateSessionId attach to a session and then call setEnable, which tears the
 * enhancer down and rebuilds it, then hands off to setEnableBase to apply targetGain, or zero when
 * disabled. setGain later changes the gain on the current enhancer, creating one through init with
 * zero gain if none exists. All enhancer work is skipped below KitKat.
 */
package unnamed

import android.content.Context
import android.media.audiofx.LoudnessEnhancer
import android.os.Build

class LoudnessController {
    /**
     * Gain and enable flags live in the "setting_preference" file, under keys supplied by
     * ActionNames.
     */
    companion object LoudnessPrefs{
        /**
         * Returns the saved gain, or 1000 when nothing has been saved yet; the key comes from
         * ActionNames for this context.
         */
        fun getGain(context: Context): Int {
            val pref = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
            return pref.getInt(ActionNames.getInstance(context).getBoostLevelKey(), 1000)
        }


        /**
         * Defaults to false, so the boost stays off until saveEnable stores true.
         */
        fun getEnable(context: Context): Boolean {
            val pref = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
            return pref.getBoolean(ActionNames.getInstance(context).getIsBoostKey(),false)
        }

        /**
         * Fixed upper bound on the gain; nothing in this class clamps values to it, so callers
         * must enforce it themselves.
         */
        fun getMaxGain() : Int {
            return 10000
        }

        /**
         * apply updates the in-memory preferences at once and writes to disk in the background, so
         * a following getGain already sees the new value.
         */
        fun saveGain(context: Context, gain : Int) {
            val pref = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
            val editor = pref.edit()

            editor.putInt(ActionNames.getInstance(context).getBoostLevelKey(), gain).apply()
        }

        fun saveEnable(context: Context, isEnable : Boolean) {
            val pref = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
            val editor = pref.edit()

            editor.putBoolean(ActionNames.getInstance(context).getIsBoostKey(), isEnable).apply()
        }
    }
    /**
     * Last requested gain in millibels, the unit LoudnessEnhancer.setTargetGain takes;
     * setEnableBase applies it and setGain updates it.
     */
    @JvmField
    var targetGain = 0
    @JvmField
    var sessionId: Int = 0
    /**
     * Null until init, updateSessionId or setEnable creates an enhancer, and null again after
     * release or a failed creation.
     */
    @JvmField
    var enhancer: LoudnessEnhancer? = null
    /**
     * Integer division truncates toward zero: 1250 becomes 1200, 99 becomes 0 and -150 becomes
     * -100.
     */
    fun roundToHundred(gain : Int):Int{
        return (gain/100)*100
    }

    fun getSessionId(): Int {
        return sessionId
    }

    fun init(isEnable: Boolean, gain: Int, sessionId: Int) {
        //后台音量增强器初始化
        DebugLog.info("init_isEnable=$isEnable" + "_gain=$gain" + "_sessionId=$sessionId")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val id = sessionId
            try {
                // Creates the enhancer if there is none or if it belongs to another session; a
                // failure is only logged and the method goes on, because setEnable rebuilds the
                // enhancer anyway.
                if (enhancer == null) {
                    enhancer = LoudnessEnhancer(id)
                } else if (getSessionId() != id) {
                    // The replaced instance is released first.
                    enhancer?.release()
                    enhancer = LoudnessEnhancer(id)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                DebugLog.error(e.message)
            }

            // Stored before setEnable because setEnableBase reads targetGain when it applies the
            // gain.
            targetGain = gain
            // Must be set before setEnable, which builds its new enhancers from getSessionId.
            setSessionId(id)
            setEnable(isEnable)
        }

    }

    /**
     * Disables the enhancer before releasing it; with a null enhancer each step is skipped, so a
     * repeated call only logs.
     */
    fun release() {
        //后台音量增强器资源释放
        try {
            enhancer?.enabled = false
            enhancer?.release()
            enhancer = null
            DebugLog.info("EQ声音增强释放成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setSessionId(sessionId: Int) {
        this.sessionId = sessionId
    }

    /**
     * Releases any current enhancer, builds a fresh one on the stored session, then lets
     * setEnableBase rebuild it again and apply the gain. isEnable only decides whether that gain
     * is targetGain or zero; the enhancer itself ends up enabled either way.
     */
    fun setEnable(isEnable: Boolean) {
        //设置后台音量增强器状态
        DebugLog.info("setEnable_isEnable=$isEnable")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                if (enhancer != null) {
                    enhancer?.enabled = isEnable
                    enhancer?.release()
                    enhancer = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                enhancer = LoudnessEnhancer(getSessionId())
                enhancer?.enabled = true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            setEnableBase(isEnable)
        }

    }

    /**
     * Returns false only when building or configuring the final enhancer throws, after trying to
     * disable whatever was created; below KitKat it does nothing and returns true.
     */
    fun setEnableBase(isEnable: Boolean): Boolean {
        DebugLog.info("setEnableBase_targetGain=$targetGain")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                if (enhancer != null) {
                    enhancer?.enabled = isEnable
                    enhancer?.release()
                    enhancer = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Recreate the enhancer twice before the gain is applied
            try {
                enhancer = LoudnessEnhancer(getSessionId())
                enhancer?.enabled = true
                enhancer?.enabled = false
                enhancer?.release()
                enhancer = null
                enhancer = LoudnessEnhancer(getSessionId())
                enhancer?.enabled = true
                // Off is expressed as zero gain: with targetGain 1500, true applies 1500 and false
                // applies 0.
                enhancer?.setTargetGain(if (isEnable) targetGain else 0)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    if (enhancer != null) {
                        enhancer?.enabled = false

                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

                return false
            }

        }

        return true
    }

    /**
     * Acts on the current enhancer; gains are compared after rounding down to hundreds, so changes
     * smaller than one step are ignored.
     */
    fun setGain(gain: Int) {
        //设置后台音量增强器增益
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (enhancer == null) {
                DebugLog.error("loudnessEnhancer == null")

                // Calling init with gain 0 also resets targetGain to 0 before the new gain is
                // compared below.
                init(true, 0, getSessionId())
            }

            enhancer?.let {
                try {

                    val gainFormat = roundToHundred(gain)

                    // Example: a current target of 1200 and a request of 1250 both round to 1200,
                    // so nothing is sent; a request of 1300 is applied as 1300.
                    if (gainFormat != roundToHundred(it.targetGain.toInt())) {
                        DebugLog.debug("setGainFormat_gain=$gainFormat")
                        DebugLog.verbose("loudnessEnhancer.enabled=" + it.enabled)

                        targetGain = gainFormat
                        it.setTargetGain(targetGain)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DebugLog.error(e.message)
                }

            }
        }

    }

    // Only applies on specific devices
    fun updateSessionId(sessionId: Int, isEnable: Boolean) {
        // Does nothing unless Build.MODEL matches one of the two hard-coded model strings or
        // DeviceFlags.isAffectedDevice() returns true; otherwise it does what init does but leaves
        // targetGain unchanged.
        if ("SM-J3110" == Build.MODEL || DeviceFlags.isAffectedDevice() || "SAMSUNG-SM-G935A" == Build.MODEL) {
            DebugLog.info("updateSessionId")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    if (enhancer == null) {
                        enhancer = LoudnessEnhancer(sessionId)
                    } else if (getSessionId() != sessionId) {
                        enhancer?.release()
                        enhancer = LoudnessEnhancer(sessionId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DebugLog.error(e.message)
                }

                setSessionId(sessionId)
                setEnable(isEnable)
            }
        }
    }
}
