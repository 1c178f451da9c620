/*
 * A value holder: the constructor sets the context, id, enabled flag and track once, and final
 * fields expose them.
 */
package unnamed;

import android.content.Context;

public class BaseRenderer {
    public final Context context;
    public final int id;
    public final boolean enabled;
    public final TrackEntry track;

    public BaseRenderer(Context context, int id, boolean enabled, TrackEntry track) {
        this.context = context;
        this.id = id;
        this.enabled = enabled;
        this.track = track;
    }
}
