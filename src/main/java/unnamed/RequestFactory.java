/*
 * Builds a RequestImpl with a timeout of 50000. Whatever type is passed in, the request is built
 * with 1.
 */
package unnamed;

import android.content.Context;

public final class RequestFactory {
    public static Request createRequest(Context context, int type, RequestSpec requestSpec, String method, String jwtSpec, String jwtDecoded, ResponseListener responseListener) {
        return new RequestImpl(context, 1, requestSpec, method, jwtSpec, jwtDecoded, responseListener).withTimeout(50000);
    }
}
