/*
 * Both methods throw a NullPointerException, since throw null raises one.
 */
package unnamed;

import android.view.MotionEvent;

public class TouchHandler {
    public void handleTouch(MotionEvent event) {
        throw null;
    }

    public void reset() {
        throw null;
    }
}
