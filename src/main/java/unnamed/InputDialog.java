/*
 * The constructor builds an AlertDialog around a single-line EditText. show() must then be called,
 * because the buttons exist only after dialog.show() and that is when they get their click
 * listeners. The callback may be set at any time, since each handler reads it when it fires; with
 * no callback set, OK and Delete leave the dialog open. However the dialog is dismissed, the
 * keyboard is hidden.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import bassbooster.equalizer.bass.R;

/**
 * Asks for a preset's name. OK hands the name to onRename and Delete asks onDelete; the dialog closes when
 * the callback accepts.
 */
public class InputDialog {
    public interface Callback {
        /** OK with the name typed; true accepts it. */
        boolean onRename(String name);

        /** The name as it is being typed. */
        boolean onSave(String name);

        /** Delete; true when the preset is gone. */
        boolean onDelete();
    }

    public final Context context;
    public final EditText nameEdit;
    public final AlertDialog dialog;
    public Callback callback;

    public InputDialog(Context context, int title, String name, boolean deletable) {
        this.context = context;
        nameEdit = new EditText(context);
        nameEdit.setSingleLine(true);
        nameEdit.setHint(R.string.preset_name_hint);
        if (name != null) {
            nameEdit.setText(name);
            // The cursor is placed after the prefilled name, so typing appends to it.
            nameEdit.setSelection(name.length());
        }
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callback != null) {
                    // The prefilled text was set before this watcher was added, so it never
                    // reaches onSave. Each later edit does reach it, and its boolean result goes
                    // unused.
                    callback.onSave(s.toString());
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(nameEdit)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null);
        if (deletable) {
            builder.setNeutralButton(R.string.delete, null);
        }
        dialog = builder.create();
        dialog.setOnDismissListener(d -> InputMethodHelper.Companion.hideKeyboard(context, nameEdit));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show() {
        dialog.show();
        // Replacing the click listener after show() removes the automatic dismiss, so the dialog
        // stays open unless onRename accepts. For example, a name of only spaces trims to empty,
        // and nothing happens.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = nameEdit.getText().toString().trim();
            if (!name.isEmpty() && callback != null && callback.onRename(name)) {
                dialog.dismiss();
            }
        });
        // A dialog built without the delete button returns null here, so the neutral listener is
        // skipped.
        if (dialog.getButton(DialogInterface.BUTTON_NEUTRAL) != null) {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
                if (callback != null && callback.onDelete()) {
                    dialog.dismiss();
                }
            });
        }
        InputMethodHelper.Companion.showKeyboard(context, nameEdit);
    }
}
