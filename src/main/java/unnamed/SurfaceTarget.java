/*
 * Accepts an android.view.Surface through one setter.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceTarget {
    void setSurface(Surface surface);
}
