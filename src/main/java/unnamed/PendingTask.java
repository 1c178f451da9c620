package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

@Deprecated
public class PendingTask<T> {
    public final ResultFuture<T> future = new ResultFuture<>();
    public final AtomicInteger pendingCount = new AtomicInteger(0);

    public PendingTask() {
        // Registered first, so this completion callback is attached before any listener added
        // later.
        FutureUtils.addCallback(this.future, new PendingTaskCompletion(this), TaskExecutors.defaultExecutor);
    }

    public static AtomicInteger getPendingCounter(PendingTask task) {
        return task.pendingCount;
    }

    @Deprecated
    public final void addCallback(TaskListener<T> pendingTask, CallbackContext executor) {
        FutureUtils.addCallback(this.future, new PendingTaskCallback(this, pendingTask, executor), TaskExecutors.defaultExecutor);
    }

    @Deprecated
    public final void complete(T result) {
        this.future.set(result);
    }

    @Deprecated
    public final void fail() {
        // Failure carries a plain Exception with no message or cause.
        this.future.setException(new Exception());
    }

    @Deprecated
    public final int getPendingCount() {
        return this.pendingCount.get();
    }

}
