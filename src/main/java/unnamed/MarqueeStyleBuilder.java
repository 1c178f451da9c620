package unnamed;

/**
 * Builds the panel colours from the theme's three marquee colours and the two seek-bar colours.
 */
public class MarqueeStyleBuilder {
    /**
     * A colour never set stays 0, which as an Android colour int is fully transparent.
     */
    private int startColor;
    private int centerColor;
    private int endColor;
    private int seekDefaultColor;
    private int seekHighlightColor;

    /** The panel's background. */
    public MarqueeStyleBuilder setStartColor(int color) {
        startColor = color;
        return this;
    }

    /** Texts and icons. */
    public MarqueeStyleBuilder setCenterColor(int color) {
        centerColor = color;
        return this;
    }

    /** What is on: progress and the checked box. */
    public MarqueeStyleBuilder setEndColor(int color) {
        endColor = color;
        return this;
    }

    /** What is off. */
    public MarqueeStyleBuilder setSeekDefaultColor(int color) {
        seekDefaultColor = color;
        return this;
    }

    /** The seek bars' track. */
    public MarqueeStyleBuilder setSeekHighlightColor(int color) {
        seekHighlightColor = color;
        return this;
    }

    public MarqueeStyle build() {
        // Start becomes the background, centre the content, end the active colour, seek default
        // the inactive one and seek highlight the track.
        return new MarqueeStyle(startColor, centerColor, endColor, seekDefaultColor, seekHighlightColor);
    }
}
