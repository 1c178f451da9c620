package unnamed;

/**
 * A block of a pooled buffer: its array and where the block starts in it.
 */
public class QueuedTask {
    public final byte[] data;
    public final int offset;

    /**
     * The array is kept, not copied, so the block shares the pool's memory.
     */
    public QueuedTask(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
