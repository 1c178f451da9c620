package unnamed

/**
 * Playback contract. State, position and error codes are plain ints whose meaning implementations
 * define.
 */
abstract class BandController {

    abstract fun getState(): Int

    abstract fun getPosition(): Int

    abstract fun setLooping(loop: Boolean)

    abstract fun play()

    abstract fun pause()

    abstract fun stop()

    abstract fun setMuted(mute: Boolean, fadeVolume: Boolean)

    abstract fun setVolumeMuted(muted: Boolean)

    abstract fun next()

    abstract fun previous()

    interface BandListener {

        fun onStateChanged(state: Int)

        fun onProgress(position: Int, duration: Int)

        fun onError(errorCode: Int)

        fun onComplete()
    }
}
