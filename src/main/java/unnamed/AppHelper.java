package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The privacy step, leaving the app and the promoted-apps list; also the ad gates, which are stand-ins since
 * ads are not rebuilt here.
 */
public class AppHelper {
    /**
     * The theme picker stores system_theme in this same file.
     */
    private static final String PREFS = "setting_preference";
    /** True until the user has gone through the privacy step: the launch screen then shows it. */
    private static final String KEY_PRIVACY_PENDING = "is_privacy_pending";

    /** Whether the app is paid for. There is no billing here, so it stays unpaid unless a test sets it. */
    public static boolean purchased = false;

    /**
     * The absolute path of the saved list. It is null until setAppListPath runs, and saveAppList
     * does nothing while it is null.
     */
    private static String appListPath;
    private static ArrayList<MediaItem> appList;
    /** The packages of the list saved before, so that the ones added since show as new. */
    private static final Set<String> knownApps = new HashSet<>();
    /** Where the list's icons are kept, one file per package. */
    public static String iconCacheDir = "";

    /**
     * Returns the stored pending flag, which is true when nothing has been saved yet.
     */
    public static boolean isPrivacyAccepted(Context context) {
        return prefs(context).getBoolean(KEY_PRIVACY_PENDING, true);
    }

    /**
     * The argument is stored as the pending flag, so false marks the step as done.
     */
    public static void setPrivacyAccepted(Context context, boolean pending) {
        prefs(context).edit().putBoolean(KEY_PRIVACY_PENDING, pending).apply();
    }

    /** Ads do not start before the privacy step is done. */
    public static boolean shouldSkipMobileAds(Context context) {
        // True while the privacy step is still pending.
        return isPrivacyAccepted(context);
    }

    public static boolean isPurchased(Context context) {
        return purchased;
    }

    /**
     * finish closes only this screen; otherwise the whole task moves to the background and stays
     * alive.
     */
    public static void exit(Activity activity, boolean finish) {
        if (finish) {
            activity.finish();
        } else {
            activity.moveTaskToBack(true);
        }
    }

    public static void setAppListPath(Context context, String path) {
        // path is appended as a string, so it needs a leading slash: "/apps.xml" gives
        // <files>/apps.xml.
        appListPath = context.getFilesDir() + path;
        iconCacheDir = context.getCacheDir() + "/icons/";
        // Cleared first, so a missing or broken file leaves every package counted as new.
        knownApps.clear();
        try (FileInputStream in = new FileInputStream(appListPath)) {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput(in, "UTF-8");
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && "app".equals(xml.getName())) {
                    knownApps.add(xml.getAttributeValue(null, "package"));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // The failure is only logged, and packages read before a parse error stay known.
            DebugLog.info("no saved app list: " + e.getMessage());
        }
    }

    /** An app of the list that was not in the list saved before. */
    public static boolean isNew(String packageName) {
        // Every package counts as new until a saved list has been read.
        return !knownApps.contains(packageName);
    }

    public static ArrayList<MediaItem> getAppList() {
        // Never returns null. When no list is set, the empty list returned is a fresh one, so
        // adding to it does not store anything.
        return appList != null ? appList : new ArrayList<>();
    }

    /** The list comes from the maker's promotion server, which is not rebuilt here: nothing loads. */
    public static void loadAppList(Context context, PlayerCallbacks callbacks) {
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public static void setAppList(ArrayList<MediaItem> list) {
        appList = list;
    }

    /** Writes the list to the file set by setAppListPath. */
    public static void saveAppList(Context context) {
        if (appListPath == null || appList == null) {
            return;
        }
        // Opening the file truncates it and the whole list is written again.
        try (FileOutputStream out = new FileOutputStream(appListPath)) {
            XmlSerializer xml = Xml.newSerializer();
            xml.setOutput(out, "UTF-8");
            xml.startDocument("UTF-8", true);
            xml.startTag(null, "apps");
            for (MediaItem item : appList) {
                xml.startTag(null, "app");
                xml.attribute(null, "title", item.getTitle());
                xml.attribute(null, "description", item.getDescription());
                xml.attribute(null, "package", item.getPackageName());
                xml.attribute(null, "icon", item.getIconUrl());
                xml.endTag(null, "app");
            }
            xml.endTag(null, "apps");
            xml.endDocument();
        } catch (IOException e) {
            // A failure is only logged, and by then the file has already been truncated.
            DebugLog.error(e);
        }
    }

    public static void release() {
        // Drops only the list in memory; the saved file and the known packages stay.
        appList = null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // Ad gates and ad bookkeeping: stand-ins, since no ads are rebuilt here.

    public static boolean shouldSkipInterstitialAd(Context context) {
        return false;
    }

    public static boolean shouldShowOnResume() {
        return false;
    }

    public static void showOnResume(Activity activity) {
    }

    public static boolean isAdRequestBlocked(Context context) {
        return false;
    }

    public static boolean isReloadBlocked() {
        return false;
    }

    public static void saveState(Context context) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode) {
    }
}
