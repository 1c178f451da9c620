package unnamed

import android.media.audiofx.AudioEffect
import android.os.Bundle

/**
 * The maker's own players, which also broadcast the audio session they play on, so that the equalizer can
 * follow it.
 */
open class InHousePlayerReceiver(packageName: String, displayName: String) :
    MusicMetadataReceiver(packageName, displayName) {

    override fun parseMetadata(action: String?, extras: Bundle): MusicInfo? {
        val info = super.parseMetadata(action, extras) ?: return null
        // The package is the receiver's own, not one taken from the broadcast.
        info.packageName = sourcePackage
        // The session is 0 when the broadcast carries none.
        info.sessionId = extras.getInt(AudioEffect.EXTRA_AUDIO_SESSION, 0)
        return info
    }
}
