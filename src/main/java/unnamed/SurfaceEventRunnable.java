/*
 * Runnable that, when run, sends a surfaceDestroyed event with no arguments to the given
 * AudioStateManager.
 */
package unnamed;

public final class SurfaceEventRunnable implements Runnable {
    public final AudioStateManager player;

    public SurfaceEventRunnable(AudioStateManager player) {
        this.player = player;
    }

    @Override
    public final void run() {
        AudioStateManager.dispatchEvent(this.player, "surfaceDestroyed", new String[0]);
    }
}
