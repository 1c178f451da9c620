package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

/**
 * Registers a receiver for the app's now-playing broadcasts, and knows the players whose broadcasts carry an
 * audio session the equalizer may follow: the maker's own.
 */
class PlayerWhitelist {
    fun register(context: Context, receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        filter.addAction(ActionNames2.getMusicAction(context))
        filter.addAction(ActionNames2.getSongInfoAction(context))
        filter.addAction(ActionNames2.getPlayStateAction(context))
        filter.addAction(ActionNames2.getResetAction(context))
        // Players ask whether the equalizer is on.
        filter.addAction("ask.com.kuxun.equalizer.eq.status")
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    }

    fun unregister(context: Context, receiver: BroadcastReceiver) {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            DebugLog.warn(e.message)
        }
    }

    class Packages(private val packages: Set<String>) {
        fun isAllowed(packageName: String?): Boolean = packageName in packages
    }

    companion object {
        @JvmField
        val whitelist = Packages(
            setOf(
                "audioplayer.musicplayer.bassboost", "cn.voilet.musicplaypro", "com.nimblesoft.equalizerplayer",
                "kx.music.equalizer.player", "kx.music.equalizer.player.pro", "multiPlayback.musicplayer",
                "music.player.equalizer.bass.boost", "music.player.material.design.visualizer.equalizer.bass.boost",
                "musicplayer.audio", "musicplayer.theme.bass.equalizer", "podmusic.player.equalizer.bassbooster"
            )
        )
    }
}
