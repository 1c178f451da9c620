package unnamed;

/**
 * Abstract class that stores timing information.
 */
public abstract class AbstractTimings {
    /**
     * Four timestamps held as longs; nothing in this class sets or checks them.
     */
    public long createdAt;
    public long expiresAt;
    public long updatedAt;
    public long lastAccess;
}
