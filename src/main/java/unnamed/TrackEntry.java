/*
 * Mutable record of a track's index, count, priority, tag and payload, with plain getters and
 * setters.
 */
package unnamed;

public class TrackEntry {
    public int trackCount;
    public int trackIndex;
    public int priority;
    public Object tag;
    /**
     * Payload has a getter but no setter, so it can only be assigned through the public field.
     */
    public Object payload;

    public int getTrackIndex() {
        return trackIndex;
    }

    public Object getPayload() {
        return payload;
    }

    public Object getTag() {
        return tag;
    }

    public int getPriority() {
        return priority;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }
}
