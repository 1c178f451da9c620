/*
 * Declares only abstract methods, so each subclass decides how track details, play state, received
 * broadcasts and lifecycle events change the bar. onStateChanged takes a boxed Boolean and can
 * therefore receive null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Presents the now-playing bar.
 */
public abstract class PlaybackController {
    public abstract void updateTrackInfo(String songName, String artistName);

    public abstract void updatePlayerState(ThemeConfig theme, boolean pressed, boolean playerOpen);

    public abstract void onPlaybackToggle();

    public abstract void onReceive(Context context, Intent intent);

    public abstract void onRefresh();

    public abstract void onStateChanged(Boolean playing);

    public abstract void updateVisibility();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onVisibilityChanged(boolean visible);
}
