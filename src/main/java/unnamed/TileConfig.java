/*
 * Two mutable int limits, each 0 until assigned.
 */
package unnamed;

public class TileConfig {
    public int firstLimit;
    public int secondLimit;
}
