/*
 * A raw Guava FutureCallback. onSuccess passes the result object as is to listener.onResult, with
 * unchecked warnings suppressed for that call.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public class PendingTaskCallback implements FutureCallback {
    public final TaskListener listener;

    public PendingTaskCallback(PendingTask task, TaskListener listener, CallbackContext context) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        listener.onResult(result);
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
