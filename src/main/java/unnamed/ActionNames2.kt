package unnamed

import android.content.Context

class ActionNames2 {
    companion object ActionKey {
        /**
         * A null context gives an empty string. Otherwise the name starts with the package name,
         * so each installed package gets its own action.
         */
        fun getMusicAction(context: Context?): String {
            if (context != null) {
                return context.packageName + "net.fenvaro.eq.receive.action"
            }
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

        fun getStopServiceAction(): String {
            // A fixed name, identical for every package, unlike the other actions here.
            return "fenvaro.equalizer.service.stop"
        }
    }
}
