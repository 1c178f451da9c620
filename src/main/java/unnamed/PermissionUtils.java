package unnamed;

import android.content.Context;

/**
 * The two edge-light settings: the floating window allowed, and the edge light on. No screen sets
 * them, so both are on; the overlay permission still gates the floating window.
 */
public class PermissionUtils {
    /**
     * Both keys live in setting_preference, the same file MenuFragment saves its switches to.
     */
    public static final String KEY_FLOATING_WINDOW = "is_marquee_floating_window";
    public static final String KEY_MARQUEE = "is_marquee_enable";

    public static boolean isGranted(Context context) {
        // Defaults to true: when no value is stored, the floating window counts as allowed.
        return context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean(KEY_FLOATING_WINDOW, true);
    }

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean(KEY_MARQUEE, true);
    }
}
