package unnamed

import android.content.Context

class EqualizerOffHandler {
    companion object {
        /**
         * A notification button was pressed while the equalizer is off; the caller shows why nothing
         * changed. There is nothing to undo here.
         */
        @JvmStatic
        fun onEqualizerOff(context: Context) {
            // Logs only while DebugLog is on; otherwise it does nothing at all.
            DebugLog.info("equalizer off: " + context.packageName)
        }
    }
}
