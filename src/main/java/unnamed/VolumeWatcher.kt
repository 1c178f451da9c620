package unnamed

import android.content.Context

/**
 * The now-playing bar's player chooser: it offers the maker's own player, to open or to install.
 */
class VolumeWatcher(context: Context, recommendType: Int, showMessage: Boolean) :
    PlayerRecommendBase(context, recommendType, showMessage) {
    override val playerType: Int = 1

    /**
     * Runs after the base constructor, which therefore never sees this package name.
     */
    init {
        packageName = "multiPlayback.musicplayer"
    }
}
