/*
 * Holds a SurfaceTarget; the static accessor reads it and throws on a null controller.
 */
package unnamed;

public class SurfaceController {
    public SurfaceTarget surfaceTarget;

    public static SurfaceTarget getSurfaceTarget(SurfaceController controller) {
        return controller.surfaceTarget;
    }
}
