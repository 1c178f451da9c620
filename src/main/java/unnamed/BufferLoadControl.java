package unnamed;

/**
 * Decides when the player keeps loading and when playback may start, using buffered time in
 * microseconds and allocator fill in bytes.
 */
public final class BufferLoadControl implements LoadControl {
    public int targetBufferSize;
    public boolean loading;
    /**
     * Allocation unit is 65536 bytes.
     */
    public final BufferAllocator allocator = new BufferAllocator(true, 65536);
    /**
     * Defaults in microseconds: 15 s minimum, 30 s maximum, 2.5 s to start, 5 s to restart after a
     * rebuffer.
     */
    public long minBufferUs = 15000000L;
    public long maxBufferUs = 30000000L;
    public long bufferForPlaybackUs = 2500000L;
    public long bufferForPlaybackAfterRebufferUs = 5000000L;

    public BufferLoadControl() {
        this(15000, 30000, 2500L, 5000L);
    }

    /**
     * The arguments are not stored; the field defaults set above stay in effect, so use the
     * setters to change them.
     */
    public BufferLoadControl(int minBufferMs, int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs) {
    }

    @Override
    public final void onStopped() {
        reset(false);
    }

    @Override
    public final void onReleased() {
        reset(true);
    }

    @Override
    public final synchronized boolean shouldContinueLoading(long bufferedDurationUs) {
        boolean z = false;
        // 0: above the maximum buffer, 1: between minimum and maximum, 2: below the minimum buffer
        int bufferTimeState;
        // Example with defaults: 10 s buffered is state 2, 20 s state 1, 31 s state 0.
        if (bufferedDurationUs > this.maxBufferUs) {
            bufferTimeState = 0;
        } else {
            bufferTimeState = bufferedDurationUs < this.minBufferUs ? 2 : 1;
        }
        boolean targetBufferReached;
        if (this.allocator.getAllocatedSize() >= this.targetBufferSize) {
            targetBufferReached = true;
        } else {
            targetBufferReached = false;
        }
        // Hysteresis: below the minimum it always loads; between the bounds it keeps loading only
        // if it already was and the byte target is not reached; above the maximum it stops.
        if (bufferTimeState == 2 || (bufferTimeState == 1 && this.loading && !targetBufferReached)) {
            z = true;
        }
        this.loading = z;
        return z;
    }

    @Override
    public final TaskQueue getAllocator() {
        return this.allocator;
    }

    @Override
    public final void onPrepared() {
        reset(true);
    }

    @Override
    public final synchronized boolean shouldStartPlayback(long bufferedDurationUs, boolean rebuffering) {
        long minBufferDurationUs = rebuffering ? this.bufferForPlaybackAfterRebufferUs : this.bufferForPlaybackUs;
        // A threshold of zero or less lets playback start at once.
        return minBufferDurationUs <= 0 || bufferedDurationUs >= minBufferDurationUs;
    }

    @Override
    public final void onTracksSelected(Renderer[] renderers, TrackGroups trackGroups, TrackSelections trackSelections) {
        int i = 0;
        // Rebuilt from scratch per selection; only renderers with a selected track add their
        // type's size.
        this.targetBufferSize = 0;
        for (; i < renderers.length; i++) {
            if (trackSelections.get(i) != null) {
                this.targetBufferSize += BufferSizes.forTrackType(renderers[i].getTrackType());
            }
        }
        this.allocator.setTargetBufferSize(this.targetBufferSize);
    }

    public final synchronized void setBufferForPlaybackMs(int bufferForPlaybackMs) {
        // Milliseconds to microseconds in long arithmetic, so 2500 becomes 2500000 without int
        // overflow.
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1000L;
    }

    public final synchronized void setBufferForPlaybackAfterRebuffer(int bufferForPlaybackAfterRebufferMs) {
        this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000L;
    }

    public final synchronized void setMinBufferMs(int minBufferMs) {
        this.minBufferUs = minBufferMs * 1000L;
    }

    public final synchronized void setMaxBufferMs(int maxBufferMs) {
        this.maxBufferUs = maxBufferMs * 1000L;
    }

    /**
     * Stopping keeps allocated memory; prepare and release also trim the allocator.
     */
    public final void reset(boolean resetAllocator) {
        this.targetBufferSize = 0;
        this.loading = false;
        if (resetAllocator) {
            this.allocator.trim();
        }
    }
}
