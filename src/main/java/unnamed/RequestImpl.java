/*
 * A Request whose only state is its timeout; withTimeout returns the same object so calls can
 * chain.
 */
package unnamed;

import android.content.Context;

public class RequestImpl implements Request {
    public int timeout;

    public RequestImpl(Context context, int type, RequestSpec spec, String method, String jwtSpec, String jwtDecoded,
                       ResponseListener listener) {
    }

    @Override
    public Request withTimeout(int millis) {
        // Stored as given, with no check on zero or negative values.
        timeout = millis;
        return this;
    }
}
