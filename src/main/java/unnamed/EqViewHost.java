/*
 * Subclasses build, animate and release the band sliders and report user actions through
 * EqualizerListener. The base class adds only an array-copy helper.
 */
package unnamed;

/**
 * Presents the equalizer bands: a gain and an on/off switch per band.
 */
public abstract class EqViewHost {
    public abstract void applyPreset(int id);

    public abstract int[] getDbValues();

    public abstract int[] getEnabledFlags();

    public abstract void refresh(boolean animated);

    public abstract void updateEnabled(Boolean enabled, Boolean extraEnabled);

    public abstract void createBands();

    public abstract void bindListeners();

    public abstract void init();

    public abstract void restore();

    public abstract void startEnterAnimation();

    public abstract void resetAnimation();

    public abstract void release();

    /** Copies all of src into the start of dst. */
    public void copyValues(int[] src, int[] dst) {
        // dst must be at least as long as src, or arraycopy throws IndexOutOfBoundsException.
        // Entries of dst beyond src.length keep their values. For example, copying 3 values into
        // an array of 5 changes only dst[0] to dst[2].
        System.arraycopy(src, 0, dst, 0, src.length);
    }

    public interface EqualizerListener {
        boolean isMusicActive();

        void onBandChanged(int band, int gain);

        void onPresetChanged(int lastPosition, int newPosition);

        void onPresetUpdated();

        void onValuesLoaded();

        void onBandSeekStart();

        void onCustomPresetStart();

        void refreshPresets();
    }
}
