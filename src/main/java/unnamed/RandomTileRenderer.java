/*
 * A TileRenderer built from a dispatcher and config that passes only the dispatcher on.
 */
package unnamed;

public class RandomTileRenderer extends TileRenderer {
    public RandomTileRenderer(EventDispatcher dispatcher, TileConfig config) {
        super(dispatcher);
    }
}
