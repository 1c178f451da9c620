package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the views that draw the spectrum of the music that plays.
 */
public abstract class BaseVisualizerView extends View {
    /**
     * Declares only the two-argument constructor, the one inflation from XML calls.
     */
    public BaseVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
