/*
 * Bundles a TileHost with an action code, width, height and speed so that running it later passes
 * those values to the host's layout target in one layout call.
 */
package unnamed;

public final class ArgsRunnable implements Runnable {

    public final TileHost host;

    public final int action;

    public final int width;

    public final int height;

    public final float speed;

    public ArgsRunnable(TileHost host, int action, int width, int height, float speed) {
        this.host = host;
        this.action = action;
        this.width = width;
        this.height = height;
        this.speed = speed;
    }

    @Override
    public final void run() {
        TileHost.getLayoutTarget(this.host).layout(this.action, this.width, this.height, this.speed);
    }
}
