/*
 * Drives the view from an android.media.audiofx.Visualizer on session 0. setPlaying turns capture
 * on only when music plays, when both this presenter and EqualizerState.visualizerEnabled allow
 * it, and when RECORD_AUDIO is granted; in any other case it stops. stop keeps the Visualizer for
 * reuse, while release frees it, so the next setPlaying builds a new one and hands it to the view.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.audiofx.Visualizer
import net.fenvaro.eq.bassbooster.view.fourth.VariousThemeVisualizerView

/**
 * Theme 4's spectrum of the music that plays, read from the output mix while music plays; it needs the
 * record-audio permission.
 */
class VisualizerPresenter(
    private val context: Context,
    private val view: VariousThemeVisualizerView
) : VisualizerController() {
    private var visualizer: Visualizer? = null
    /**
     * Starts true, so until setEnabled(false) runs, only the other conditions gate setPlaying.
     */
    private var enabled = true

    /** Shows the bars at rest. */
    override fun start() {
        view.resetLevels()
    }

    override fun stop() {
        visualizer?.enabled = false
        view.setVisualizerEnable(false)
        view.resetLevels()
    }

    override fun release() {
        stop()
        visualizer?.release()
        visualizer = null
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) stop()
    }

    override fun setPlaying(playing: Boolean) {
        // Checked on every call, so a permission that is revoked stops the bars at the next call.
        val allowed = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (!playing || !enabled || !EqualizerState.visualizerEnabled || !allowed) {
            stop()
            return
        }
        try {
            if (visualizer == null) {
                visualizer = Visualizer(0).also { view.setVisualizer(it) }
            }
            visualizer?.enabled = true
            view.setVisualizerEnable(true)
        } catch (e: RuntimeException) {
            DebugLog.error(e)
        }
    }
}
