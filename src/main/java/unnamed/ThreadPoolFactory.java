/*
 * One shared factory whose newExecutor returns a fresh cached thread pool on each call, whatever
 * ExecutorType is given.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolFactory {
    private static final ThreadPoolFactory INSTANCE = new ThreadPoolFactory();

    public static ThreadPoolFactory getInstance() {
        return INSTANCE;
    }

    public ExecutorService newExecutor(ExecutorType type) {
        // Each call makes a separate pool; in a cached pool, threads idle for sixty seconds end.
        return Executors.newCachedThreadPool();
    }
}
