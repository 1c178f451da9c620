/*
 * Logging entry points with fixed signatures whose bodies do nothing, so calls compile but produce
 * no output.
 */
package unnamed;

public final class SilentLog {
    public static void log(String str) {
    }

    public static void logWithArg(String str, Object obj) {
    }

    public static void logWithArgs(String str, Object obj, Object obj2, Object obj3) {
    }

    public static void logEmpty() {
    }
}
