/*
 * Runnable that defers a request. When run, it looks up the service for the target's manager and
 * hands it the stored callback.
 */
package unnamed;

public final class ExecuteRequestTask implements Runnable {
    public final RequestCallback callback;
    public final RequestTarget target;

    public ExecuteRequestTask(RequestTarget target, RequestCallback callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        RequestTarget target = this.target;
        RequestCallback callback = this.callback;
        RequestManager.getService(target.manager).execute(callback);
    }
}
