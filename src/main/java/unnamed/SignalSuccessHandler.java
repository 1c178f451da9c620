/*
 * Guava future callback that, on success, passes the stored key and SignalData to the future's
 * result, which must be a SignalClient.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class SignalSuccessHandler implements FutureCallback {
    public final String key;
    public final SignalData callback;

    public SignalSuccessHandler(SignalSource source, String key, SignalData callback) {
        this.key = key;
        this.callback = callback;
    }

    /**
     * The result is cast to SignalClient, so any other result type throws ClassCastException
     * inside this callback.
     */
    @Override
    public final void onSuccess(Object client) {
        ((SignalClient) client).handleSignal(key, callback);
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
