/*
 * Broadcasts the equalizer's on or off state as an intent with the boolean extra isOpenEq, through
 * one shared instance. All the senders funnel into sendEqStatus, which stores the state in
 * eqEnabled; sendEqStatusIfChanged reads that stored value to skip repeats.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log

class EqStatusSender private constructor() {
    private var eqEnabled = false

    companion object {
        /**
         * One instance, built lazily under a lock on first access.
         */
        val instance: EqStatusSender by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EqStatusSender() }
    }

    fun sendStartStatus(context: Context?) {
        Log.v("EqAndPlayer", "sendStartStatusToPlayer")
        sendEqStatus(context, true)
    }

    fun sendEndStatus(context: Context?) {
        Log.v("EqAndPlayer", "sendEndStatusToPlayer")
        sendEqStatus(context, false)
    }

    fun sendEqStatus(context: Context?, status: Boolean) {
        Log.v("EqAndPlayer", "sendEqStatusToPlayer_status=$status")
        // Recorded before broadcasting, so a null context or a failed send still counts as sent
        // for sendEqStatusIfChanged.
        eqEnabled = status
        try {
            val intent = Intent("com.kuxun.equalizer.or.musicplayer.eq.status")
            intent.putExtra("isOpenEq", status)
            context?.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Tells the players that the equalizer has started. */
    fun register(context: Context?) {
        sendStartStatus(context)
    }

    /** Tells the players that the equalizer has stopped. */
    fun unregister(context: Context?) {
        sendEndStatus(context)
    }

    fun sendEqStatusIfChanged(context: Context?, status: Boolean) {
        Log.v("EqAndPlayer", "sendEqStatusToPlayerLimit_status=" + status + "_tmpStatus=" + eqEnabled)
        // eqEnabled starts false, so a first call with false sends nothing, while true broadcasts
        // once and then suppresses further true calls.
        if (eqEnabled != status) {
            Log.v("EqAndPlayer", "sendEqStatusToPlayerLimit_status2=" + status + "_tmpStatus=" + eqEnabled)
            sendEqStatus(context, status)
        }
    }
}
