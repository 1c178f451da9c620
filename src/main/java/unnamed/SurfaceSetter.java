/*
 * Runnable that, when run on whatever thread executes it, passes its stored Surface to the target
 * that SurfaceController.getSurfaceTarget returns for the owner.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceSetter implements Runnable {

    public final SurfaceController owner;
    public final Surface surface;

    public SurfaceSetter(final SurfaceController owner, final Surface surface) {
        this.owner = owner;
        this.surface = surface;
    }

    @Override
    public final void run() {
        SurfaceController.getSurfaceTarget(this.owner).setSurface(this.surface);
    }
}
