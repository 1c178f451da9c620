/*
 * Wraps a Guava SettableFuture that is completed once, with complete or fail. Listeners added
 * through addCallback are notified by Guava callbacks run with directExecutor. They therefore run
 * on the completing thread, or immediately on the registering thread if the future is already
 * done.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicInteger;

@Deprecated
public class PendingTask<T> {
    public final SettableFuture<T> future = SettableFuture.create();
    public final AtomicInteger pendingCount = new AtomicInteger(0);

    public PendingTask() {
        Futures.addCallback(this.future, new CountingCallback(this), MoreExecutors.directExecutor());
    }

    public static AtomicInteger getPendingCounter(PendingTask task) {
        return task.pendingCount;
    }

    @Deprecated
    public final void addCallback(TaskListener<T> pendingTask, CallbackContext executor) {
        Futures.addCallback(this.future, new PendingTaskCallback(this, pendingTask, executor), MoreExecutors.directExecutor());
    }

    @Deprecated
    public final void complete(T result) {
        // A SettableFuture accepts only its first result, so after complete or fail any further
        // call has no effect.
        this.future.set(result);
    }

    @Deprecated
    public final void fail() {
        this.future.setException(new Exception());
    }

    @Deprecated
    public final int getPendingCount() {
        return this.pendingCount.get();
    }

}
