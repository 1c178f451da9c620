/*
 * Counts rendered frames, one per handleFrameRendered call, and keeps a listener in a public
 * field.
 */
package unnamed;

public class VideoRenderer {
    public Object frameRenderedListener;
    public int renderedFrames;

    public void handleFrameRendered() {
        renderedFrames++;
    }
}
