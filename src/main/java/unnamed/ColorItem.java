package unnamed;

/**
 * One colour of the edge light, as "#AARRGGBB".
 */
public class ColorItem {
    /**
     * Kept exactly as given; this class does not check the format.
     */
    private final String colorHex;

    public ColorItem(String colorHex) {
        this.colorHex = colorHex;
    }

    public String getColorHex() {
        return colorHex;
    }
}
