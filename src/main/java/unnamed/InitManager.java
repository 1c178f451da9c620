/*
 * The lock is final, so every caller synchronizes on the same monitor. The running flag,
 * initializer and reporter are public and mutable, and the static accessors read or set them for a
 * given manager.
 */
package unnamed;

/**
 * Runs one initialisation at a time and reports its failure.
 */
public class InitManager {
    public final Object lock = new Object();
    public boolean running;
    public Runnable initializer;
    public ErrorReporter errorReporter;

    public static Object getLock(InitManager manager) {
        return manager.lock;
    }

    public static boolean isRunning(InitManager manager) {
        return manager.running;
    }

    public static void setRunning(InitManager manager, boolean running) {
        manager.running = running;
    }

    public static void runInit(InitManager manager) throws Exception {
        // The initializer runs directly on the caller's thread; a null initializer throws
        // NullPointerException.
        manager.initializer.run();
    }

    public static ErrorReporter getErrorReporter(InitManager manager) {
        return manager.errorReporter;
    }
}
