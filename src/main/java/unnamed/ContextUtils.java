package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class ContextUtils {
    /** The name of the process this code runs in; the main process bears the package name. */
    public static String getProcessName(Context context) {
        // Finds this process by its pid among the running app processes. When the list is missing
        // or nothing matches, it falls back to the platform's own name.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return Application.getProcessName();
    }

    /** Whether users are asked for consent before ads start; every user is. */
    public static boolean requiresAdCheck(Context context) {
        // Always true, so the consent step is never skipped.
        return true;
    }

    /** The launch screen's name for requiresAdCheck: whether the consent step applies. */
    public static boolean isPremium(Context context) {
        return requiresAdCheck(context);
    }
}
