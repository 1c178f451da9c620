/*
 * Carries a status code and a byte array together as one result value.
 */
package unnamed;

public final class ResultPayload {
    public final int status;
    public final byte[] payload;

    public ResultPayload(boolean success, int status, byte[] payload) {
        this.status = status;
        this.payload = payload;
    }
}
