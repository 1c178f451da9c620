/*
 * Makes a TileRenderer from a dispatcher, an id, a tag and a tile config.
 */
package unnamed;

public interface RendererFactory {
    TileRenderer createRenderer(EventDispatcher dispatcher, int id, String tag, TileConfig config);
}
