package unnamed;

import android.app.Activity;

import bassbooster.equalizer.bass.R;

/**
 * Names the bands as they are now, to save them as a new preset.
 */
public class NameInputDialog extends InputDialog {
    public NameInputDialog(Activity activity) {
        super(activity, R.string.preset_save_title, null, false);
    }
}
