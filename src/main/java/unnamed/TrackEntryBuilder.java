/*
 * Each setter stores one value and returns the builder, so calls chain. Colours left unset build
 * as 0 and an unset ripple as null. Every build() makes a new entry and a new array, so one
 * builder can make several entries.
 */
package unnamed;

/**
 * Builds a track entry: its colours go in its tag, its ripple in its payload.
 */
public class TrackEntryBuilder {
    private int textColor;
    private int fillColor;
    private int hintColor;
    private Object ripple;

    public TrackEntryBuilder setTextColor(int color) {
        textColor = color;
        return this;
    }

    public TrackEntryBuilder setFillColor(int color) {
        fillColor = color;
        return this;
    }

    public TrackEntryBuilder setHintColor(int color) {
        hintColor = color;
        return this;
    }

    public TrackEntryBuilder setRipple(Object ripple) {
        this.ripple = ripple;
        return this;
    }

    public TrackEntry build() {
        TrackEntry entry = new TrackEntry();
        // The array order is text, fill, hint, and code that reads the tag must index it the same
        // way.
        entry.setTag(new int[]{textColor, fillColor, hintColor});
        entry.payload = ripple;
        return entry;
    }
}
