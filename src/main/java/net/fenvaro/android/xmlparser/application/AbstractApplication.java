package net.fenvaro.android.xmlparser.application;

import android.app.Activity;
import android.app.Application;

import net.fenvaro.android.xmlparser.ads.AppOpenAdManager;

import java.util.List;

/**
 * The app's Application base: what the app tells about itself, the app-open ad manager, and the keys kept in
 * the native library.
 */
public abstract class AbstractApplication extends Application {
    /**
     * Created lazily, at most once for each application object.
     */
    private AppOpenAdManager appOpenAdManager;

    public abstract String getAppCode();

    /** The screens that open the app, where no app-open ad may show. */
    public abstract List<Class<? extends Activity>> getLaunchActivities();

    public abstract boolean isDebugMode();

    /** The layout mode, which also picks the launch screen's ad type. */
    public abstract int getLayoutMode();

    /** A key kept in the native library; throws UnsatisfiedLinkError when the library is not loaded. */
    public static native String get(int key);

    /** Creates the app-open ad manager for this application once. */
    public AppOpenAdManager initAppOpenAdManager(Application application) {
        // Repeated calls return the manager made by the first one.
        if (appOpenAdManager == null) {
            appOpenAdManager = new AppOpenAdManager();
        }
        return appOpenAdManager;
    }

    /** The app-open ad manager, or null before initAppOpenAdManager() has created it. */
    public AppOpenAdManager getAppOpenAdManager() {
        return appOpenAdManager;
    }
}
