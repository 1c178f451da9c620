/*
 * Renderer that hands the base class its context, its id, a fixed false flag, and a TrackEntry
 * built from MarqueeConfig's values at construction time. The entry comes from a static helper
 * because it must exist before the super call runs.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class ConfiguredRenderer extends BaseRenderer {

    public ConfiguredRenderer(Context context, int id) {
        super(context, id, false, createTrack());
    }

    // Builds the entry handed to the base constructor; the ripple value is only set on API 21+.
    private static TrackEntry createTrack() {
        TrackEntry track;
        if(Build.VERSION.SDK_INT >= 21) {
            TrackEntryBuilder builder = new TrackEntryBuilder();
            builder.setTextColor(MarqueeConfig.getTextColor());
            builder.setFillColor(MarqueeConfig.getFillColor());
            // Height replaces the hint color only when muted and nonzero; a zero height falls back
            // to getHintColor.
            builder.setHintColor(MarqueeConfig.isMuted() && MarqueeConfig.getHeight() != 0 ? MarqueeConfig.getHeight() : MarqueeConfig.getHintColor());
            // A non-null placeholder takes priority; otherwise the int from getRipple is boxed so
            // both branches yield an Integer.
            builder.setRipple(MarqueeConfig.getPlaceholder() != null ? MarqueeConfig.getPlaceholder() : Integer.valueOf(MarqueeConfig.getRipple()));
            track = builder.build();
        }
        else {
            TrackEntryBuilder builder = new TrackEntryBuilder();
            builder.setTextColor(MarqueeConfig.getTextColor());
            builder.setFillColor(MarqueeConfig.getFillColor());
            builder.setHintColor(MarqueeConfig.isMuted() && MarqueeConfig.getHeight() != 0 ? MarqueeConfig.getHeight() : MarqueeConfig.getHintColor());
            track = builder.build();
        }
        return track;
    }
}
