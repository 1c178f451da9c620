package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connection the active network is null and no capabilities come back, which the
        // next line treats as offline.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Only checks that the network claims internet access, not that it works.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** The ad keys could not be read; the app goes on without ads, so this is only logged. */
    public static void showNetworkError(Context context) {
        DebugLog.warn("ad keys unavailable in " + context.getPackageName());
    }
}
