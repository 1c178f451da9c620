/*
 * The caller's receiver hears the app's now-playing actions and the status query. A second set of
 * fixed per-player receivers is shared by all callers and counted, so register and unregister must
 * be called in pairs. The first register adds the player receivers and the last unregister removes
 * them, both through the application context. Packages answers whether a package name is in the
 * whitelist.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import com.fenvaro.eqlibrary.receiver.AndroidMusicReceiver
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer11Receiver
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer12Receiver
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer15Receiver
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer1Receiver
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer2Receiver
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer5ProReceiver
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer5Receiver
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer7Receiver
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer8ProReceiver
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer8Receiver
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer9Receiver
import com.fenvaro.eqlibrary.receiver.other.AmazonMusicReceiver
import com.fenvaro.eqlibrary.receiver.other.LgMusicReceiver
import com.fenvaro.eqlibrary.receiver.other.MusicPlayerReceiver
import com.fenvaro.eqlibrary.receiver.other.MyTouch4GMusicReceiver
import com.fenvaro.eqlibrary.receiver.other.RdioMusicReceiver
import com.fenvaro.eqlibrary.receiver.other.SEMCMusicReceiver
import com.fenvaro.eqlibrary.receiver.other.SamsungMusicReceiver
import com.fenvaro.eqlibrary.receiver.other.ScrobbleDroidMusicReceiver
import com.fenvaro.eqlibrary.receiver.other.WalkmanReceiver

/**
 * Registers a receiver for the app's now-playing broadcasts, and knows the players whose broadcasts carry an
 * audio session the equalizer may follow: the maker's own. While anything listens, the players' own
 * broadcasts are heard too: Android delivers them only to receivers registered at run time.
 */
class PlayerWhitelist {
    fun register(context: Context, receiver: BroadcastReceiver) {
        // Done against the application context, so the shared player receivers are tied to the app
        // rather than to the component that calls register.
        registerPlayers(context.applicationContext)
        val filter = IntentFilter()
        filter.addAction(ActionNames.getMusicAction(context))
        filter.addAction(ActionNames.getSongInfoAction(context))
        filter.addAction(ActionNames.getPlayStateAction(context))
        filter.addAction(ActionNames.getResetAction(context))
        // Players ask whether the equalizer is on.
        filter.addAction("ask.com.kuxun.equalizer.eq.status")
        // RECEIVER_EXPORTED lets broadcasts sent by other apps, such as the status query, reach
        // this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    }

    fun unregister(context: Context, receiver: BroadcastReceiver) {
        // Released first, so the shared count drops even if unregistering the caller's receiver
        // then fails.
        unregisterPlayers(context.applicationContext)
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            DebugLog.warn(e.message)
        }
    }

    class Packages(private val packages: Set<String>) {
        /**
         * Exact, case-sensitive membership test; null is not in the set, so null or an unknown
         * package gives false.
         */
        fun isAllowed(packageName: String?): Boolean = packageName in packages
    }

    companion object {
        private var listeners = 0

        /** Each player's receiver with the broadcasts it reads. */
        private val players: List<Pair<MusicMetadataReceiver, List<String>>> by lazy {
            // lazy builds these receivers once, so unregisterPlayers removes the very instances
            // that were registered. standard gives sourcePackage "a.b" the actions a.b.metachanged
            // and a.b.playstatechanged.
            fun standard(receiver: MusicMetadataReceiver) =
                receiver to listOf(receiver.sourcePackage + ".metachanged", receiver.sourcePackage + ".playstatechanged")
            // The fifteen receivers below take the standard pair. The remaining six list their own
            // actions, for example a third playbackcomplete action or a single status action.
            listOf(
                MusicPlayer1Receiver(), MusicPlayer2Receiver(), MusicPlayer5Receiver(), MusicPlayer5ProReceiver(),
                MusicPlayer7Receiver(), MusicPlayer8Receiver(), MusicPlayer8ProReceiver(), MusicPlayer9Receiver(),
                MusicPlayer11Receiver(), MusicPlayer12Receiver(), MusicPlayer15Receiver(),
                AmazonMusicReceiver(), LgMusicReceiver(), RdioMusicReceiver(), MusicPlayerReceiver()
            ).map { standard(it) } + listOf(
                AndroidMusicReceiver() to
                    listOf("com.android.music.metachanged", "com.android.music.playstatechanged", "com.android.music.playbackcomplete"),
                MyTouch4GMusicReceiver() to
                    listOf("com.real.IMP.metachanged", "com.real.IMP.playstatechanged", "com.real.IMP.playbackcomplete"),
                SEMCMusicReceiver() to listOf("com.sonyericsson.music.metachanged", "com.sonyericsson.music.playbackcomplete"),
                WalkmanReceiver() to listOf(
                    "com.sonyericsson.music.playbackcontrol.ACTION_PLAYBACK_PLAY",
                    "com.sonyericsson.music.playbackcontrol.ACTION_PLAYBACK_PAUSE"
                ),
                SamsungMusicReceiver() to listOf(
                    "com.sec.android.app.music.metachanged", "com.sec.android.app.music.playstatechanged",
                    "com.samsung.sec.android.MusicPlayer.metachanged", "com.samsung.music.metachanged"
                ),
                ScrobbleDroidMusicReceiver() to listOf("net.jjc1138.android.scrobbler.action.MUSIC_STATUS")
            )
        }

        @Synchronized
        private fun registerPlayers(context: Context) {
            // Post-increment means only the call that finds 0 registers; two register calls leave
            // listeners at 2 with one set of player receivers.
            if (listeners++ == 0) {
                players.forEach { (receiver, actions) ->
                    val filter = IntentFilter()
                    actions.forEach { filter.addAction(it) }
                    context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
                }
            }
        }

        @Synchronized
        private fun unregisterPlayers(context: Context) {
            // The listeners > 0 test stops an extra unregister from driving the count negative.
            // Only the call that takes it from 1 to 0 removes the receivers.
            if (listeners > 0 && --listeners == 0) {
                players.forEach { (receiver, _) -> context.unregisterReceiver(receiver) }
            }
        }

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
