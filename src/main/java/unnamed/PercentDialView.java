package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dial turned by touch, whose value runs from 0 to 1000.
 */
public abstract class PercentDialView extends View {
    public PercentDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getPercent();

    public abstract int getValue();

    /**
     * Values belong in the dial's range of 0 to 1000.
     */
    public abstract void setValue(int value);

    public abstract void setBaseAngle(int angle);

    public abstract void setEnable(boolean enable);

    public abstract void setImageResource(int resId);

    public abstract void setOnPercentChangeListener(OnPercentChangeListener listener);

    /** Loads the dial's images for its current state. */
    public abstract void loadBitmaps();

    public interface OnPercentChangeListener {
        void onPercentChanged(int percent);

        void onDrag();

        void onRelease();
    }
}
