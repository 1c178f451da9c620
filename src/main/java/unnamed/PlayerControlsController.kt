/*
 * Drives a compact player strip: it shows track name and artist, picks button images, and wires
 * the play, next and background views to click listeners that depend on whether music is active.
 * onReceive, onRefresh and updateTrackInfo push track text through MusicInfoReceiverController,
 * then copy it into the marquee title. Three flags, all set together by showControls, decide
 * whether the delayed hide task keeps the buttons opaque or dims them. useVolumeCheck decides
 * whether AudioManager's music state chooses the listener set that applyClickListeners installs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import bassbooster.equalizer.bass.R

import net.fenvaro.eq.bassbooster.view.MarqueeTextView

class PlayerControlsController(
    private val context: Context,
    private val trackName: TextView,
    private val trackArtist: TextView,
    private val playButton: ImageView,
    private val nextButton: ImageView,
    private val titleView: MarqueeTextView,
    private val playerContainer: ConstraintLayout,
    private val playerBackground: ImageView
) : PlaybackController() {

    /**
     * Set only by showControls and cleared by playListener; while this, playRequested or paused is
     * true, hideRunnable keeps the buttons at full alpha.
     */
    private var pendingPlay = false
    private var playRequested = false
    private var paused = false
    /**
     * These are the two codes applyClickListeners compares against; only activeState (1) selects
     * the playback listeners.
     */
    private var idleState = 0
    private val activeState = 1

    /**
     * When true, updatePlayState follows AudioManager's music state; showControls turns it off so
     * the active listeners are always chosen.
     */
    private var useVolumeCheck = true

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * hideRunnable runs on that thread.
     */
    private val handler = Handler()

    // Dims both buttons unless one of the control flags is set
    private val hideRunnable = object : Runnable {
        override fun run() {
            synchronized(this) {
                if (pendingPlay || playRequested || paused) {
                    nextButton.imageAlpha = NEXT_BUTTON_ALPHA
                    playButton.imageAlpha = NEXT_BUTTON_ALPHA
                } else {
                    nextButton.imageAlpha = NEXT_BUTTON_ALPHA_DIM
                    playButton.imageAlpha = NEXT_BUTTON_ALPHA_DIM
                }
            }
        }
    }

    private val playListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            pendingPlay = false
            scheduleHide()
            EventTracker.instance.onPlayClick(context)
        }
    }

    private val openListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            controller?.openPlayer()
        }
    }

    private val nextListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // The != true test treats a null audioManager the same as no music playing, so
            // playRequested is cleared and a hide is scheduled.
            if (audioManager?.isMusicActive != true) {
                playRequested = false
                scheduleHide()
            }
            EventTracker.instance.onNextClick(context)
        }
    }

    private val stopListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            controller?.showPlayerDialog()
        }
    }

    /**
     * openListener and stopListener reach VolumeWatcher through safe calls, so a null controller
     * makes those clicks do nothing.
     */
    private var controller: VolumeWatcher? = VolumeWatcher(context, 9, true)
    /**
     * A null result from getSystemService leaves every music-active check false.
     */
    private var audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    override fun updateTrackInfo(songName: String?, artistName: String?) {
        MusicInfoReceiverController.updateSongViews(trackName, songName, trackArtist, artistName)
        // Builds the marquee text from the views just updated, so "Song" and "Band" give "Song
        // Band".
        titleView.setText("" + trackName.text + ' ' + trackArtist.text)
    }

    /**
     * The next image is fixed; pressed selects the pressed play image and playerOpen selects the
     * open-player background.
     */
    override fun updatePlayerState(theme: ThemeConfig, pressed: Boolean, playerOpen: Boolean) {
        nextButton.setImageResource(R.drawable.btn_player03_next)
        playButton.setImageResource(
            if (pressed) R.drawable.btn_music03_play_press
            else R.drawable.btn_music03_play
        )
        playerBackground.setImageResource(
            if (playerOpen) R.drawable.btn_player03_open_player
            else R.drawable.bg_player_03_bottom
        )
    }

    override fun onPlaybackToggle() {
        // While music plays, the pressed icon is shown and, with useVolumeCheck still true,
        // updatePlayState installs the active listeners.
        if (audioManager != null && audioManager!!.isMusicActive) {
            setPlayIcon(true)
            updatePlayState()
        } else {
            applyClickListeners(idleState)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val trackInfo = MusicInfoReceiverController.extractSongInfo(intent, trackName, trackArtist)
            titleView.setText("" + trackName.text + ' ' + trackArtist.text)
            // A toast appears only when the extracted info does not count as playing and a context
            // is present; 0 is Toast.LENGTH_SHORT.
            if (!MusicInfoReceiverController.isSongInfoPlaying(trackInfo) && context != null) {
                Toast.makeText(context, R.string.toast_song_failed, 0).show()
            }
        }
    }

    override fun onRefresh() {
        MusicInfoReceiverController.resetSongViews(trackName, trackArtist)
        titleView.setText("" + trackName.text + ' ' + trackArtist.text)
    }

    override fun onStateChanged(b: Boolean?) {
        // The !! throws NullPointerException on a null state.
        showControls(b!!)
    }

    override fun updateVisibility() {
        playerContainer.visibility = if (EqualizerState.showControlEnabled) View.VISIBLE else View.GONE
    }

    override fun onStart() {}

    override fun onStop() {}

    override fun onVisibilityChanged(visible: Boolean) {}

    private fun setPlayIcon(pressed: Boolean) {
        if (pressed) {
            playButton.setImageResource(R.drawable.btn_music03_play_press)
        } else {
            playButton.setImageResource(R.drawable.btn_music03_play)
        }
    }

    private fun scheduleHide() {
        synchronized(this) {
            // Each call posts another run of hideRunnable 2.5 s later on the handler's thread.
            handler.postDelayed(hideRunnable, HIDE_DELAY_MS)
        }
    }

    private fun showControls(b: Boolean) {
        // Setting all three flags keeps hideRunnable at full alpha, and clearing useVolumeCheck
        // makes updatePlayState pick the active listeners regardless of audio.
        paused = true
        playRequested = true
        pendingPlay = true
        useVolumeCheck = false
        updatePlayState()
        setPlayIcon(b)
        applyClickListeners(activeState)
    }

    private fun updatePlayState() {
        // With useVolumeCheck true and music playing, the active set is chosen; with no music, the
        // idle set; once useVolumeCheck is false, always the active set.
        if (useVolumeCheck && audioManager?.isMusicActive == true) {
            applyClickListeners(activeState)
        } else if (useVolumeCheck) {
            applyClickListeners(idleState)
        } else {
            applyClickListeners(activeState)
        }
    }

    // Outside the active state every control shows the player dialog
    private fun applyClickListeners(state: Int) {
        playButton.setOnClickListener(if (state == activeState) playListener else stopListener)
        nextButton.setOnClickListener(if (state == activeState) nextListener else stopListener)
        playerBackground.setOnClickListener(if (state == activeState) openListener else stopListener)
    }

    companion object {
        /**
         * Image alpha runs from 0 to 255: 255 is fully opaque and 117 is the dimmed level that
         * hideRunnable applies after the 2500 ms delay.
         */
        private const val NEXT_BUTTON_ALPHA = 255
        private const val NEXT_BUTTON_ALPHA_DIM = 117
        private const val HIDE_DELAY_MS = 2500L
    }
}
