/*
 * Holds five int colours for the volume-key panel. They are fixed at construction and read through
 * getters. MarqueeStyleBuilder passes them in this order: background, content, active, inactive,
 * track. All five are plain ints, so swapping two constructor arguments still compiles but swaps
 * the colours on screen.
 */
package unnamed;

/**
 * The colours of the volume-key panel.
 */
public class MarqueeStyle {
    private final int backgroundColor;
    private final int contentColor;
    private final int activeColor;
    private final int inactiveColor;
    private final int trackColor;

    public MarqueeStyle(int backgroundColor, int contentColor, int activeColor, int inactiveColor, int trackColor) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.trackColor = trackColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getContentColor() {
        return contentColor;
    }

    public int getActiveColor() {
        return activeColor;
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public int getTrackColor() {
        return trackColor;
    }
}
