/*
 * A TileRenderer that adds nothing, passing the dispatcher straight to TileRenderer's constructor.
 */
package unnamed;

public class BlankTileRenderer extends TileRenderer {
    public BlankTileRenderer(EventDispatcher dispatcher) {
        super(dispatcher);
    }
}
