package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fenvaro.marquee.MarqueeSweepGradientView;

/**
 * The main screen's edge light: shown while music plays, carried on in a floating window when the user leaves
 * the screen with it showing, and taken back when the screen shows its own again.
 */
public class BannerUtils {
    private static Context appContext;

    public interface BackPressCallback {
        void onBackPressed();
    }

    public static void onCreate(Context context) {
        // The application context is kept so that a started window does not hold on to the screen.
        appContext = context.getApplicationContext();
    }

    public static void setMarqueeVisible(Activity activity, MarqueeSweepGradientView view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Invalidating restarts the turning, which stopped once the view was hidden.
        if (visible) {
            view.invalidate();
        }
    }

    /** The screen applies its look again: its own edge light replaces the floating one. */
    public static void applyMarqueeVisible(Activity activity, MarqueeSweepGradientView view, boolean visible) {
        // The floating light is stopped first, so it and the screen's own light never show
        // together.
        FloatingWindowController.stopFloatingWindow(activity);
        setMarqueeVisible(activity, view, visible);
    }

    /** Leaving with the edge light showing keeps it on screen in a floating window; then the screen closes. */
    public static void handleBackPressed(Activity activity, boolean marqueeVisible, BackPressCallback callback) {
        if (marqueeVisible) {
            // Falls back to the activity when onCreate was never called.
            FloatingWindowController.startFloatingWindow(appContext != null ? appContext : activity);
        }
        callback.onBackPressed();
    }

    /** No screen the main screen opens returns anything for the edge light. */
    public static void handleActivityResult(Activity activity, int requestCode) {
    }

    /** The main screen closes; nothing is held for it. */
    public static void clear() {
    }
}
