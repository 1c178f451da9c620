package unnamed;

import android.content.Context;

import bassbooster.equalizer.bass.R;

/**
 * Renames or deletes a preset the user saved.
 */
public class PresetNameEditor extends InputDialog {
    public PresetNameEditor(Context context, String currentName) {
        // Passes the edit title and the preset's current name on to InputDialog.
        super(context, R.string.preset_edit_title, currentName, true);
    }
}
