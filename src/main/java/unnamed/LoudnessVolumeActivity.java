package unnamed;

import android.content.Context;

/**
 * The main screen's base: the volume-key panel's loudness boost is the loudness the service applies.
 */
public abstract class LoudnessVolumeActivity extends BaseVolumeActivity {
    @Override
    public int getLoudnessGain(Context context) {
        // The panel and the service read and write the same stored gain through LoudnessPrefs, so
        // a change in one shows in the other.
        return LoudnessController.LoudnessPrefs.getGain(context);
    }

    @Override
    public void saveLoudnessGain(Context context, int level) {
        LoudnessController.LoudnessPrefs.saveGain(context, level);
    }

    @Override
    public int getMaxLoudnessGain() {
        return LoudnessController.LoudnessPrefs.getMaxGain();
    }
}
