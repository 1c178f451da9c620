/*
 * Picks a renderer for each tile. A positive id gets one of three renderers by comparing a random
 * draw with the config's two limits; zero or a negative id gets a blank renderer.
 */
package unnamed;

public final class TileRendererFactory implements RendererFactory {
    @Override
    public final TileRenderer createRenderer(EventDispatcher dispatcher, int id, String tag, TileConfig config) {
        if (id > 0) {
            int next = Randomizer.next();
            // E.g. with firstLimit 30 and secondLimit 70, a draw of 10 gives random, 50 gives
            // partial, and 90 gives full.
            if (next < config.firstLimit) {
                return new RandomTileRenderer(dispatcher, config);
            } else if (next < config.secondLimit) {
                return new PartialTileRenderer(dispatcher, config);
            } else {
                return new FullTileRenderer(dispatcher);
            }
        }
        return new BlankTileRenderer(dispatcher);
    }
}
