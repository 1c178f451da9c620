/*
 * Builds a TileRenderer by passing only the dispatcher to its superclass constructor.
 */
package unnamed;

public class PartialTileRenderer extends TileRenderer {
    public PartialTileRenderer(EventDispatcher dispatcher, TileConfig config) {
        super(dispatcher);
    }
}
