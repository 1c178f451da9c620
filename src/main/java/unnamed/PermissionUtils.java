package unnamed;

import android.content.Context;

/**
 * The two edge-light settings: the floating window allowed, and the edge light on.
 */
public class PermissionUtils {
    public static final String KEY_FLOATING_WINDOW = "is_marquee_floating_window";
    public static final String KEY_MARQUEE = "is_marquee_enable";

    public static boolean isGranted(Context context) {
        return context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean(KEY_FLOATING_WINDOW, false);
    }

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean(KEY_MARQUEE, true);
    }
}
