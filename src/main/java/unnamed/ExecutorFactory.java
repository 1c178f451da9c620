/*
 * Hands out one shared factory. newScheduledThreadPool builds a standard Executors pool with the
 * given core size and thread factory.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class ExecutorFactory {
    private static final ExecutorFactory INSTANCE = new ExecutorFactory();

    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    public ScheduledExecutorService newScheduledThreadPool(int threads, ThreadFactory factory, ExecutorPriority priority) {
        // The core threads stay alive while idle until the pool is shut down.
        return Executors.newScheduledThreadPool(threads, factory);
    }
}
