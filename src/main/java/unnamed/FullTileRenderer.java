/*
 * A TileRenderer that only passes its event dispatcher to the parent constructor.
 */
package unnamed;

public class FullTileRenderer extends TileRenderer {
    public FullTileRenderer(EventDispatcher dispatcher) {
        super(dispatcher);
    }
}
