/*
 * Sends play/pause and next-track key presses through AudioManager, which passes them to whichever
 * media session is active. The companion holds one shared instance that needs no setup.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent

/**
 * The now-playing bar's buttons: they press the media keys of whichever player plays.
 */
class EventTracker {
    fun onPlayClick(context: Context) = pressMediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)

    fun onNextClick(context: Context) = pressMediaKey(context, KeyEvent.KEYCODE_MEDIA_NEXT)

    private fun pressMediaKey(context: Context, keyCode: Int) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A down event followed by an up event forms one complete key press, as a hardware media
        // button would send.
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    companion object {
        val instance = EventTracker()
    }
}
