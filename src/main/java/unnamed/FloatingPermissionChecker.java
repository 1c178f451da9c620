/*
 * Returns one shared checker whose answer comes from Settings.canDrawOverlays at the moment of
 * each call, so it reflects the user's latest grant.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps.
 */
public class FloatingPermissionChecker {
    private static final FloatingPermissionChecker INSTANCE = new FloatingPermissionChecker();

    public static FloatingPermissionChecker getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
