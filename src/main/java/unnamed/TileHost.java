/*
 * Holds a LayoutTarget; the static accessor reads it and throws on a null host.
 */
package unnamed;

public class TileHost {
    public LayoutTarget layoutTarget;

    public static LayoutTarget getLayoutTarget(TileHost host) {
        return host.layoutTarget;
    }
}
