/*
 * Subclasses drive a view through three abstract calls, and user actions come back through the
 * five callbacks of SliderListener.
 */
package unnamed;

/**
 * Presents the loudness control.
 */
public abstract class SliderController {
    public abstract void setSliderEnabled(boolean enabled);

    public abstract void initView();

    public abstract void setValue(int value);

    public interface SliderListener {
        void onValueCommitted(int value);

        void onValueChanged(int value);

        void onValueUpdated();

        void onEnableChanged(boolean on);

        void onTouchStateChanged(boolean touching);
    }
}
