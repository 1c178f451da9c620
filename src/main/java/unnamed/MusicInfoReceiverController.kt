/*
 * Tracks what music is playing and whether audio is active, and passes that state on as
 * app-private broadcasts and listener calls. The dataReceiver hands each incoming track broadcast
 * to messageHandler after 100 ms. handleMusicInfo then updates songName and artist and broadcasts
 * the song info. For whitelisted players it also queues a second message that forwards the audio
 * session id. Separately, startPolling starts a loop that samples AudioManager every 600 ms on a
 * worker thread, updates isPlaying and broadcasts play-state changes. The stop, reset and poll
 * runnables share sendEnabled and the handlers, and release cancels them and clears audioManager,
 * which ends the poll loop.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.TextView

/**
 * Every Handler here uses the no-argument constructor, so each binds to the Looper of the thread
 * that builds this controller, and that thread must have one.
 */
class MusicInfoReceiverController(context: Context?, audioEffects: AudioEffectsManager?) {
    private var context: Context? = context
    private var audioManager: AudioManager? = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private val startupHandler: Handler = Handler()
    private val startupCheck = StartupCheck(audioEffects)
    /**
     * Updated only from a non-null MusicInfo, so a message with a null MusicInfo still sees the
     * previous player's package in every later check.
     */
    private var packageName: String? = ""

    /**
     * The placeholder "unknow" means no known title or artist; updateSongViews compares against
     * this exact spelling.
     */
    var songName: String = "unknow"
        private set
    var artist: String = "unknow"
        private set
    /**
     * These hold the cached title, artist and album for one specific player package, which
     * handleMusicInfo uses to decide whether that player's later broadcasts describe the same
     * track.
     */
    private var tmpSongName: String = "unknow"
    private var tmpArtist: String = "unknow"
    private var tmpAlbum: String = ""

    var isPlaying: Boolean = false
        private set

    private val pollHandler = Handler()
    private val pollRunnable = PollRunnable(audioEffects, context)

    private val stopHandler = Handler()
    /**
     * Clears the current track and broadcasts a reset, but only while sendEnabled is true, that
     * is, when no track message arrived in the last 1600 ms; the poller posts it 200 ms after
     * playback starts.
     */
    private val stopRunnable = object : Runnable {
        override fun run() {
            if (sendEnabled) {
                songName = "unknow"
                artist = "unknow"
                InfoStore.instance.text = ""
                try {
                    context?.sendBroadcast(
                        Intent(ActionNames.getResetAction(context)).setPackage(context!!.packageName)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Message 0 carries a fresh track broadcast; message 1, which handleMusicInfo posts 600 ms
     * later for whitelisted players, carries the same MusicInfo for session forwarding.
     */
    private val messageHandler = object : Handler() {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            when (message.what) {
                0 -> handleMusicInfo(message)
                1 -> {
                    val musicInfo = message.data.getParcelable<MusicInfo?>("music_info")
                    if (musicInfo != null) {
                        val sessionId = musicInfo.sessionId
                        val isActive = audioManager?.isMusicActive ?: false
                        DebugLog.debug("isMusicActive=" + isActive + "_sessionId=" + sessionId)
                        // Forwards the session unless it is 0 while audio is active: sessionId 5
                        // always passes, while sessionId 0 passes only when nothing is playing.
                        if (!isActive || sessionId != 0) {
                            // With an effects manager present, the Listener's onSessionId is
                            // skipped; sessionListener is told in either case.
                            if (audioEffects != null) {
                                audioEffects.onAudioSessionChanged(musicInfo.sessionId)
                            } else {
                                listener?.onSessionId(musicInfo.sessionId)
                            }
                            sessionListener?.onSessionId(musicInfo.sessionId)
                        }
                    }
                }
            }
        }
    }
    /**
     * False for 1600 ms after each handled track message, and while it is false stopRunnable does
     * nothing.
     */
    private var sendEnabled = true
    private val resetHandler = Handler()
    /**
     * Re-enables stopRunnable and also drops any stop still queued, so that stop is discarded
     * rather than run.
     */
    private val resetRunnable = object : Runnable {
        override fun run() {
            sendEnabled = true
            stopHandler.removeCallbacks(stopRunnable)
        }
    }

    private var listener: Listener? = null
    private var playingListener: PlayingListener? = null
    private var sessionListener: SessionListener? = null
    private var fromBroadcast = false

    /**
     * The music action produces a delayed message 0; the EQ-status action replies with the effects
     * manager's enabled state or, without a manager, asks the Listener.
     */
    val dataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                try {
                    val action = intent.action
                    if (ActionNames.getMusicAction(context) == action) {
                        fromBroadcast = true
                        // The class loader lets the MusicInfo parcelable be unmarshalled; if
                        // reading fails, musicInfo stays null, the null is still posted, and it is
                        // later broadcast with isMusicNull true.
                        intent.setExtrasClassLoader(MusicInfo::class.java.getClassLoader())
                        var musicInfo: MusicInfo? = null
                        try {
                            musicInfo = intent.getParcelableExtra<MusicInfo?>("music")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            val message = Message.obtain().apply {
                                data = Bundle().apply {
                                    putParcelable("music_info", musicInfo)
                                }
                                what = 0
                            }
                            // Handling runs 100 ms later on messageHandler's looper rather than
                            // inside onReceive.
                            messageHandler.sendMessageDelayed(message, 100L)
                        } catch (e: ClassCastException) {
                            Log.e("TAGF", "dataReceiver ClassCastException !")
                            e.printStackTrace()
                            return
                        } catch (e: Exception) {
                            Log.e("TAGF", "dataReceiver Exception !")
                            e.printStackTrace()
                            return
                        }
                    }

                    if ("ask.com.kuxun.equalizer.eq.status" == action) {
                        if (audioEffects != null) {
                            EqStatusSender.instance.sendEqStatus(context, audioEffects.isTotalEnabled())
                        } else {
                            listener?.onStatusRequested()
                        }
                    }
                } catch (e: ClassCastException) {
                    Log.e("TAGF", "dataReceiver ClassCastException !")
                    e.printStackTrace()
                } catch (e: Exception) {
                    Log.e("TAGF", "dataReceiver Exception !")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Any exception from AudioManager reads as not active.
     */
    private val isMusicActive: Boolean
        get() {
            return try {
                audioManager?.isMusicActive ?: false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }


    /**
     * Reading this property starts a thread that sets isPlaying and then returns at once, so
     * isPlaying can still be false just after construction.
     */
    private val musicStateFromThread: Unit
        get() {
            Thread(object : Runnable {
                override fun run() {
                    this@MusicInfoReceiverController.isPlaying = audioManager?.isMusicActive ?: false
                }
            }).start()
        }

    /**
     * Runs for each track message. It updates the track, broadcasts song info unless the player is
     * whitelisted with session 0, silences stopRunnable for 1600 ms, and for whitelisted players
     * queues message 1.
     */
    private fun handleMusicInfo(message: Message) {
        val musicInfo = message.data.getParcelable<MusicInfo?>("music_info")
        if (musicInfo != null) {
            packageName = musicInfo.packageName
        }
        // For one specific player, this caches the title, album and artist, and drops a message
        // that explicitly reports not playing; a null isPlaying goes on.
        if (musicInfo != null && "com.samsung.android.app.music.chn" == packageName) {
            val songName = musicInfo.songName
            if (songName != null) {
                tmpSongName = songName
                Log.v("TAGF", "tmpName value = " + tmpSongName)
                val album = musicInfo.album
                if (album != null) {
                    tmpAlbum = album
                }
            }
            val artist = musicInfo.artist
            if (artist != null) {
                tmpArtist = artist
            }
            val isPlaying = musicInfo.isPlaying

            if (isPlaying != null && isPlaying != true) return
        }
        // Whitelisted players that report session 0 do not update the song info
        val notAllowed = musicInfo == null || musicInfo.sessionId != 0 || !PlayerWhitelist.whitelist.isAllowed(packageName)
        // Example: a whitelisted package with sessionId 0 makes notAllowed false, so the names
        // stay unchanged and no song info is broadcast; sessionId 12 from the same package updates
        // both and cancels any queued stop.
        if (musicInfo != null && notAllowed) {
            if (musicInfo.songName != null) {
                songName = musicInfo.songName
            }

            if (musicInfo.artist != null) {
                artist = musicInfo.artist
            }
            stopHandler.removeCallbacks(stopRunnable)
        }
        if ("com.samsung.android.app.music.chn" == packageName) {
            // For that player, the title is kept only when the artist field matches the cached
            // artist and the message's album matches the cached album; otherwise it becomes the
            // placeholder.
            songName = if (artist == tmpArtist && tmpAlbum == musicInfo?.album) tmpSongName else "unknow"
        }
        // For this package, messages that arrive while no audio is active are dropped before any
        // broadcast and before the quiet window starts.
        if ("com.musixmatch.android.lyrify" == packageName) {
            Log.e("TAGF", "_______________________" + (audioManager?.isMusicActive != true))
            if (audioManager == null || !audioManager!!.isMusicActive) {
                return
            }
        }
        // The broadcast is limited to this app's package. InfoStore text takes the player's
        // package name unless that name is empty, in which case the old text stays.
        if (context != null && notAllowed) {
            val intent = Intent(ActionNames.getSongInfoAction(context)).apply {
                setPackage(context!!.packageName)
                putExtra("isMusicNull", musicInfo == null)
                putExtra("name", songName)
                putExtra("artist", artist)
                putExtra("isStatePlayer", musicInfo?.isPlaying == true)
                putExtra("currentPackageName", packageName)
            }
            try {
                context?.sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.v("TAGF", "send song info ---> $songName" + "_" + artist)
            val currentPackage = packageName
            if (currentPackage != null) {
                InfoStore.instance.text = valueOrDefault(currentPackage, InfoStore.instance.text)
            }
        }
        // Restarting the delay on every message keeps stopRunnable silenced for as long as
        // messages keep arriving less than 1600 ms apart.
        sendEnabled = false
        resetHandler.removeCallbacks(resetRunnable)
        resetHandler.postDelayed(resetRunnable, 1600L)
        // Non-whitelisted players stop here when no audio is active, so the playback callback
        // below is skipped for them.
        if (!PlayerWhitelist.whitelist.isAllowed(packageName) && (audioManager == null || !audioManager!!.isMusicActive)) return
        if (musicInfo != null) {
            val currentPackage = musicInfo.packageName

            // onPlaybackChanged fires only when AppSettings reports support, on API 28 or later,
            // on one device brand, for two specific packages, and when the track reports playing.
            if (AppSettings.getInstance().supported && Build.VERSION.SDK_INT >= 28
                && "samsung" == Build.BRAND && ("com.samsung.android.app.music.chn" == currentPackage || "com.google.android.music" == currentPackage)
                && musicInfo.isPlaying == true
            ) {
                if (listener != null) {
                    listener!!.onPlaybackChanged()
                }
            }

            if (PlayerWhitelist.whitelist.isAllowed(currentPackage)) {
                val msg = Message.obtain().apply {
                    data = Bundle().apply {
                        putParcelable("music_info", musicInfo)
                    }
                    what = 1
                }
                // Message 1 runs 600 ms later and rechecks whether audio is active before
                // forwarding the session id.
                messageHandler.sendMessageDelayed(msg, 600L)
            }
        }
    }

    /**
     * Each call starts its own loop, because every posted pollRunnable reschedules itself after
     * each tick.
     */
    fun startPolling() {
        pollHandler.postDelayed(pollRunnable, 100L)
    }

    fun setSessionListener(listener: SessionListener?) {
        sessionListener = listener
    }

    /**
     * Cancels the queued runnables on the startup, poll, stop and reset handlers and clears
     * InfoStore text; messages already queued on messageHandler are not removed.
     */
    fun release() {
        startupHandler.removeCallbacks(startupCheck)
        pollHandler.removeCallbacks(pollRunnable)
        stopHandler.removeCallbacks(stopRunnable)
        resetHandler.removeCallbacks(resetRunnable)
        InfoStore.instance.text = ""
        // A poll thread still running finds no manager on its next tick, and polling stops.
        audioManager = null
    }

    /**
     * onSessionId and onStatusRequested are called only when no AudioEffectsManager was given,
     * while onPlaybackChanged is called either way.
     */
    interface Listener {
        fun onPlaybackChanged()
        fun onSessionId(sessionId: Int)
        fun onStatusRequested()
    }

    interface PlayingListener {
        fun onPlayingChanged(isPlaying: Boolean)
    }

    interface SessionListener {
        fun onSessionId(sessionId: Int)
    }

    /**
     * Runs on pollHandler's looper and only spawns a worker thread on each tick, so AudioManager
     * is queried off that looper.
     */
    private inner class PollRunnable(
        private val audioEffects: AudioEffectsManager?,
        private val context: Context?
    ) : Runnable {

        override fun run() {
            Thread(MusicStatePoller()).start()
        }

        /**
         * Acts only when the active state differs from isPlaying, so a steady state produces no
         * callbacks or broadcasts; the loop goes on only while audioManager is non-null.
         */
        private inner class MusicStatePoller : Runnable {
            override fun run() {
                if (audioManager != null) {
                    val isActive = isMusicActive

                    if (isActive != this@MusicInfoReceiverController.isPlaying) {
                        // On a switch to inactive with session 0, effects are turned back on. All
                        // three enabled means one combined call; with, say, equalizer and bass on
                        // but virtualizer off, only those two setters run.
                        if (!isActive) {
                            if (audioEffects != null) {
                                if (audioEffects.getAudioSessionId() == 0) {
                                    if (audioEffects.isEqualizerEnabled() && audioEffects.isBassBoostEnabled() && audioEffects.isVirtualizerEnabled()) {
                                        audioEffects.setEqEffectEnabled(true)
                                    } else {
                                        if (audioEffects.isEqualizerEnabled()) {
                                            audioEffects.setEqualizerEnabled(true)
                                        }

                                        if (audioEffects.isBassBoostEnabled()) {
                                            audioEffects.setBassBoostEnabled(true)
                                        }

                                        if (audioEffects.isVirtualizerEnabled()) {
                                            audioEffects.setVirtualizerEnabled(true)
                                        }
                                    }
                                }
                                listener?.onPlaybackChanged()
                            } else {
                                listener?.onPlaybackChanged()
                            }
                        }
                        this@MusicInfoReceiverController.isPlaying = isActive
                        playingListener?.onPlayingChanged(this@MusicInfoReceiverController.isPlaying)

                        // Starting playback queues a stop in 200 ms, which clears the track unless
                        // a track message has silenced it or cancels it.
                        if (this@MusicInfoReceiverController.isPlaying) {
                            stopHandler.postDelayed(stopRunnable, 200L)
                        }

                        try {
                            context?.sendBroadcast(
                                Intent(ActionNames.getPlayStateAction(context))
                                    .setPackage(context.packageName)
                                    .putExtra("isPlaying", this@MusicInfoReceiverController.isPlaying)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Reschedules through pollHandler from the worker thread; the next tick spawns
                    // a new thread 600 ms later.
                    pollHandler.postDelayed(this@PollRunnable, 600L)
                }
            }
        }
    }

    /**
     * Posted once from init; when all effects are enabled, it turns the EQ effect back on.
     */
    private class StartupCheck(private val audioEffects: AudioEffectsManager?) : Runnable {
        override fun run() {
            if (this.audioEffects != null && this.audioEffects.isTotalEnabled()) {
                DebugLog.startup()
                this.audioEffects.setEqEffectEnabled(true)
            }
        }
    }

    companion object {
        /**
         * Skips null or placeholder values, so each view keeps its last real text.
         */
        fun updateSongViews(trackName: TextView, songName: String?, trackArtist: TextView, artistName: String?) {
            Log.v("TAGF", "compareSongInfo")
            if (songName != null && "unknow" != songName) {
                trackName.text = songName
            }
            if (artistName != null && "unknow" != artistName) {
                trackArtist.text = artistName
            }
        }

        /**
         * Slot 1 of an extractSongInfo result is "1" whenever the intent reported a non-null
         * track, whatever slot 2's playing flag says.
         */
        fun isSongInfoPlaying(info: Array<out String?>): Boolean {
            return info[1] == "1"
        }

        /**
         * An empty value yields the fallback, so ("", "x") gives "x" and ("pkg", "x") gives "pkg".
         */
        fun valueOrDefault(value: String, fallback: String?): String? {
            return if (value == "") fallback else value
        }

        /**
         * Returns [package, hasTrack, isPlaying] as strings, with ["", "0", "0"] when there are no
         * extras; a view falls back to the placeholder only if its name is absent and the view is
         * empty.
         */
        fun extractSongInfo(intent: Intent, nameView: TextView?, artistView: TextView?): Array<String> {
            val songInfo: Array<String?> = arrayOf("", "0", "0")
            val extras = intent.extras
            if (extras != null) {
                songInfo[0] = extras.getString("currentPackageName", "")
                if (!extras.getBoolean("isMusicNull")) {
                    val songName = extras.getString("name")
                    val artistName = extras.getString("artist")
                    songInfo[2] = if (extras.getBoolean("isStatePlayer", false)) "1" else "0"
                    if (nameView != null) {
                        if (songName != null) {
                            nameView.text = songName
                        } else if (nameView.getText() == null || nameView.getText().toString().length == 0) {
                            nameView.text = "unknow"
                        }
                    }
                    if (artistView != null) {
                        if (artistName != null) {
                            artistView.text = artistName
                        } else if (artistView.getText() == null || artistView.getText().toString().length == 0) {
                            artistView.text = "unknow"
                        }
                    }
                    songInfo[1] = "1"
                }
            }
            return songInfo as Array<String>
        }

        fun resetSongViews(nameView: TextView?, artistView: TextView?) {
            if (nameView != null) {
                nameView.text = "unknow"
            }
            if (artistView != null) {
                artistView.text = "unknow"
            }
        }
    }

    /**
     * The field initializers have already run, so context and audioManager are set again here;
     * startupCheck runs on the next pass of the constructing thread's looper.
     */
    init {
        this.context = context
        this.audioManager = context?.getSystemService("audio") as AudioManager?
        this.musicStateFromThread
        startupHandler.post(startupCheck)
    }
}
