/*
 * Pairs a TaskScheduler with an Executor, both public and fixed at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public class TaskRunner<T> {
    public final TaskScheduler scheduler;
    public final Executor executor;

    public TaskRunner(TaskScheduler scheduler, Executor executor) {
        this.scheduler = scheduler;
        this.executor = executor;
    }
}
