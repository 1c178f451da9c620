package unnamed;

import android.content.Context;

/**
 * The main screen's base: the volume-key panel's loudness boost is the loudness the service applies.
 */
public abstract class LoudnessVolumeActivity extends BaseVolumeActivity {
    @Override
    public int computeVolumeStep(Context context) {
        return LoudnessController.LoudnessPrefs.getGain(context);
    }

    @Override
    public void applyVolume(Context context, int level) {
        LoudnessController.LoudnessPrefs.saveGain(context, level);
    }

    @Override
    public int readMaxVolume() {
        return LoudnessController.LoudnessPrefs.getMaxGain();
    }
}
