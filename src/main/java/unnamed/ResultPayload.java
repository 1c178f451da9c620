package unnamed;

public final class ResultPayload {
    public final int status;
    public final byte[] payload;

    /**
     * The boolean argument is accepted but not stored.
     */
    public ResultPayload(boolean z, int i, byte[] bArr) {
        this.status = i;
        this.payload = bArr;
    }
}
