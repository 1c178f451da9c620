/*
 * Abstract View base for a decibel-valued seek bar. Subclasses implement display and value
 * setting, while this class only keeps a global flag and one slot for each listener type. Setting
 * a listener replaces the previous one and passing null clears it, so at most one observer of each
 * kind is held.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class DecibelSeekBar extends View {

    /**
     * Starts false and is changed here only through setGlobal; how it is used is up to subclasses.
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
     * setDbTextColor, setLabelAlpha and setLabelColor return the bar so calls can be chained.
     */
    public abstract DecibelSeekBar setDbTextColor(int color);

    public abstract void setInitDbValue(int dbValue);

    public abstract void setProgressAnimated(int barResId, boolean useCustomBar);

    public abstract void setProgressInstant(int barResId, boolean useCustomBar);

    public abstract void setCurrentDBValue(int dbValue);

    public abstract void setDBValue(int dbValue);

    public abstract DecibelSeekBar setLabelAlpha(int alpha);

    public abstract void setEnable(boolean enabled);

    public void setOnMovingChangeListener(OnMovingChangeListener listener) {
        this.movingListener = listener;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.seekBarListener = listener;
    }

    public abstract DecibelSeekBar setLabelColor(int color);

    /**
     * The listener fields are public and this class never invokes them, so subclasses or other
     * code must call them.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(int progress, boolean touching, boolean released);

        void onStartTracking();
    }

    public interface OnMovingChangeListener {
        void onMovingAt(int dbValue, float x, float y);

        void onMoving(float x, float top, float center, float bottom);

        void onMovingEnd();
    }
}
