package unnamed

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * The equalizer service's base: serves the app's own screens through getBinder(), and music players that bind
 * to it through EqMasterService, which also decides whether a switch goes to a bound player first.
 */
abstract class EqualizerBaseService : Service(), EqServiceBase.EqCallback {
    var master: EqMasterService? = null

    abstract fun getBinder(): IBinder

    abstract fun openEqSlave(isEnable: Boolean, type: Int)

    abstract fun syncSlaveState()

    abstract fun closeEqualizer()

    abstract fun shutdown()

    abstract fun updateNotification()

    /** Another app names its own package on its bind intent; the app's screens bind without one. */
    override fun onBind(intent: Intent): IBinder? {
        val from = intent.`package`
        val player = master
        // Only a foreign package goes to master. A missing package, this app's own package, or no
        // master gets the screens' binder.
        return if (player != null && from != null && from != packageName) player.onBind(intent) else getBinder()
    }

    override fun onUnbind(intent: Intent): Boolean {
        master?.onUnbind(intent)
        // Returning false means the system will not call onRebind for later binds.
        return false
    }

    /** Bound players hear that the equalizer closes. */
    override fun onDestroy() {
        // Clients hear of the close before master is torn down and dropped.
        master?.sendCloseToClients()
        master?.onDestroy()
        // Cleared so that later dispatches apply the state locally through openEqSlave.
        master = null
        super.onDestroy()
    }

    fun attach(context: Context) {
        // requestBind runs on the new instance before it is stored in master.
        master = EqMasterService(context, this).also { it.requestBind(context) }
    }

    fun applyEqualizerState(isEnable: Boolean, type: Int) {
        // Always applies the state locally, even when a master is present.
        openEqSlave(isEnable, type)
    }

    fun dispatchEqualizerState(isEnable: Boolean, type: Int) {
        val player = master
        // With a master, the bound players get the state first; without one, it applies here.
        if (player != null) player.notifyEqStatus(isEnable, type) else openEqSlave(isEnable, type)
    }

    override fun onBindRequested() {
        closeEqualizer()
    }

    override fun onUnbindRequested() {
        syncSlaveState()
    }

    override fun onEqStatusChanged(isOpen: Boolean, messageType: Int) {
        openEqSlave(isOpen, messageType)
    }
}
