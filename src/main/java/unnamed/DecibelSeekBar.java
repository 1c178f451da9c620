package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base for seek bars shown in decibels; subclasses hold range, step and progress logic.
 */
public abstract class DecibelSeekBar extends View {

    /**
     * Flag set through setGlobal; its meaning is up to subclasses.
     */
    public boolean global = false;
    public OnMovingChangeListener movingListener;
    public OnSeekBarChangeListener seekBarListener;

    public DecibelSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    /**
     * setMax, setMin and setStep return the bar so calls can be chained.
     */
    public abstract DecibelSeekBar setMax(int paramInt);

    public abstract void setInitDbValue(int paramInt);

    public abstract void setProgressAnimated(int paramInt, boolean paramBoolean);

    public abstract void setProgressInstant(int paramInt, boolean paramBoolean);

    public abstract void setCurrentDBValue(int paramInt);

    public abstract void setDBValue(int paramInt);

    public abstract DecibelSeekBar setMin(int paramInt);

    public abstract void setEnable(boolean paramBoolean);

    public void setOnMovingChangeListener(OnMovingChangeListener paramOnMovingChangeListener) {
        this.movingListener = paramOnMovingChangeListener;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener paramOnSeekBarChangeListener) {
        this.seekBarListener = paramOnSeekBarChangeListener;
    }

    public abstract DecibelSeekBar setStep(int paramInt);

    public interface OnSeekBarChangeListener {
        /**
         * Receives the new progress and two flags passed by the subclass.
         */
        void onProgressChanged(int paramInt, boolean paramBoolean1, boolean paramBoolean2);

        void onStartTracking();
    }

    public interface OnMovingChangeListener {
        /**
         * Called with a position and two coordinates while the thumb moves.
         */
        void onMovingAt(int paramInt, float paramFloat1, float paramFloat2);

        void onMoving(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4);

        /**
         * Called once movement stops.
         */
        void onMovingEnd();
    }
}
