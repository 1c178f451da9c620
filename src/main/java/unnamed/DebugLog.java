package unnamed;

import android.util.Log;

/**
 * The app's debug log, written to logcat under the tag "EQ" while AppConfig has it enabled.
 */
public final class DebugLog {
    private static final String TAG = "EQ";

    private DebugLog() {
    }

    /**
     * Read on every call, so switching AppConfig takes effect at once.
     */
    private static boolean on() {
        return AppConfig.instance.isEnabled();
    }

    public static void verbose(String message) {
        // String.valueOf logs a null message as "null" instead of throwing.
        if (on()) Log.v(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        if (on()) Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        if (on()) Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        if (on()) Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        if (on()) Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        // The message may be null, but the throwable must not be.
        if (on()) Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    /** Logs the method that called it. */
    public static void trace() {
        if (on()) Log.d(TAG, caller() + "()");
    }

    /** Marks the effects' start-up check. */
    public static void startup() {
        if (on()) Log.d(TAG, caller() + ": startup");
    }

    /** Marks the effects being cleared. */
    public static void clear() {
        if (on()) Log.d(TAG, caller() + ": cleared");
    }

    private static String caller() {
        // Frame 0 is caller() and frame 1 is the public logging method, so frame 2 is whoever
        // called it. Calling caller() from anywhere else shifts the result.
        StackTraceElement e = new Throwable().getStackTrace()[2];
        return e.getClassName() + "." + e.getMethodName();
    }
}
