/*
 * One cached thread pool, created when the class loads and shared through a static field.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools {
    public static final Executor executor = Executors.newCachedThreadPool();
}
