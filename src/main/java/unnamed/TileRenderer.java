/*
 * Base renderer that keeps the EventDispatcher it was built with in a final public field.
 */
package unnamed;

public class TileRenderer {
    public final EventDispatcher dispatcher;

    public TileRenderer(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
