/*
 * Shows the saved equalizer presets as a list where the user can select one, drag rows to reorder
 * them, and rename or delete them through a dialog. The presets and the selected row live in the
 * static fields of EqualizerState, so every callback reads and changes that shared state, persists
 * through presetManager, and then sends a broadcast limited to this app's package. onCreate themes
 * the screen, then builds the list and registers the receiver, and only then creates
 * presetManager, which is first used by user actions. A registered receiver refreshes the adapter
 * whenever another component broadcasts a change of the selected preset.
 */
package net.fenvaro.eq.bassbooster.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bassbooster.equalizer.bass.R;

import java.lang.ref.WeakReference;
import java.util.Collections;

import unnamed.AnimationSettings;
import unnamed.SystemBarHelper;
import unnamed.PresetNameEditor;
import unnamed.InputDialog;
import unnamed.EqualizerDataHolder;
import unnamed.DrawableTinter;
import unnamed.ThemeConfig;
import unnamed.BaseActivity;
import unnamed.PresetManager;
import unnamed.ItemTouchHelperCallback;
import unnamed.PresetListAdapter;
import unnamed.PresetAdapter;
import unnamed.EqualizerState;
import unnamed.AudioSettings;

public class PresetActivity extends BaseActivity implements View.OnClickListener, PresetListAdapter.Listener, PresetAdapter.Listener {

    public RecyclerView presetList;
    public ItemTouchHelperCallback touchHelper;
    public PresetAdapter adapter;
    public PresetManager presetManager;

    /**
     * The receiver holds the activity only weakly, so a receiver that is still registered does not
     * keep a finished activity from being collected.
     */
    public BroadcastReceiver receiver = new ActivityReceiver(this);

    public static class ActivityReceiver extends BroadcastReceiver {

        public final WeakReference<PresetActivity> activityRef;

        public ActivityReceiver(PresetActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Once the activity has been collected, broadcasts are ignored.
            PresetActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                return;
            }

            switch (action) {
                // A selection change made elsewhere redraws the rows, so the highlight follows the
                // shared selectedIndex.
                case "bassbooster.equalizer.bassnotify_change_preset_sel_item_13":
                    if (activity.adapter != null) {
                        activity.adapter.refresh();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preset);

        applyTheme();
        setupPresetList();
         presetManager = new EqualizerDataHolder(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // receiver is null when registration failed in setupPresetList, and unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly, yet the method reports every key, including back,
        // as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The selection is saved here only when the activity is finishing; an ordinary pause
        // relies on the save in onItemSelected.
        if (isFinishing()) {
            AudioSettings.setEqualizerPosition(this, EqualizerState.selectedIndex);
        }
    }

    @Override
    public void notifyEqualizerChanged() {
        Intent intent = new Intent("bassbooster.equalizer.bassnotify_change_eq_value_13");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public void onItemSelected(int position) {
        try {
            // Tapping the row that is already selected does nothing: no redraw, no save and no
            // broadcast.
            if (position == EqualizerState.selectedIndex) {
                return;
            }
            // The shared index is set first so the refresh draws the new highlight, then it is
            // saved, and then listeners are told to reload the equalizer values.
            EqualizerState.selectedIndex = position;
            adapter.refresh();
            AudioSettings.setEqualizerPosition(this, EqualizerState.selectedIndex);
            Intent intent = new Intent("bassbooster.equalizer.bassnotify_change_eq_value_13");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemLongClick(int position) {
        showPresetOptions(position);
    }

    @Override
    public void onItemDeleted(int position) {
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        touchHelper.startDrag(holder);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The selection follows the row being moved. If row 2 is selected and 2 moves to 3, the
        // selection becomes 3. If row 3 is selected and 2 moves to 3, the selection becomes 2. Any
        // other selection is left as it is, because only these two positions change.
        int selectedIndex = EqualizerState.selectedIndex;
        if (selectedIndex == fromPosition) {
            EqualizerState.selectedIndex = toPosition;
        } else if (selectedIndex == toPosition) {
            EqualizerState.selectedIndex = fromPosition;
        }

        if (EqualizerState.presets != null) {
            // Both orders and ids are read before anything changes, because the setOrder calls and
            // the swap below overwrite them.
            int fromOrder = EqualizerState.presets.get(fromPosition).getOrder();
            int fromId = EqualizerState.presets.get(fromPosition).getId();
            int toOrder = EqualizerState.presets.get(toPosition).getOrder();
            int toId = EqualizerState.presets.get(toPosition).getId();
            // Each preset's id is passed with the other preset's order, matching the order exchange
            // below.
            if (!presetManager.swapOrder(fromId, toOrder, toId, fromOrder)) {
                // A failed store update only shows a toast; the in-memory swap below runs either
                // way.
                Toast.makeText(
                        this,
                        "error",
                        Toast.LENGTH_SHORT).show();
            }
            // Orders are exchanged before the list swap, so each position keeps its order while ids
            // travel with their presets.
            EqualizerState.presets.get(fromPosition).setOrder(toOrder);
            EqualizerState.presets.get(toPosition).setOrder(fromOrder);
            // Example: position 1 holds id 7 with order 1 and position 2 holds id 9 with order 2.
            // After setOrder and the swap, position 1 holds id 9 with order 1 and position 2 holds
            // id 7 with order 2.
            Collections.swap(EqualizerState.presets, fromPosition, toPosition);
            adapter.moveItem(fromPosition, toPosition);
            return true;
        } else
            return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_backBtn:
                finish();
                break;
        }
    }

    /**
     * A missing theme or a missing view throws NullPointerException, which is caught, and the rest
     * of the styling is skipped. Any nonzero style passes true to setDarkStatusBar.
     */
    public final void applyTheme() {
        try {
            ThemeConfig themeConfig = EqualizerState.theme;

            SystemBarHelper.Instance.setTransparentBars(this);
            SystemBarHelper.Instance.setDarkStatusBar(this, themeConfig.getStyle() != 0);

            AppCompatImageView imgPresetBack = findViewById(R.id.img_backBtn);
            imgPresetBack.setOnClickListener(PresetActivity.this);
            Resources resources = this.getResources();

            imgPresetBack.setImageDrawable(DrawableTinter.Instance.tint(resources, R.drawable.ic_btn_return, themeConfig.getWidgetListItemColor()));
            // In right-to-left layouts the back arrow is turned 180 degrees about its centre.
            // setFillAfter keeps it turned after the animation ends, so it does not snap back.
            if (AnimationSettings.Instance.isRtl()) {
                Animation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setFillAfter(true);
                imgPresetBack.startAnimation(rotate);
            }

            TextView txtPresetName = findViewById(R.id.title_main_text);
            txtPresetName.setTextColor(themeConfig.getWidgetListItemColor());

            RelativeLayout layout = findViewById(R.id.mainRelLayout);
            layout.setBackgroundColor(themeConfig.getMainBackgroundColor());

            // Navigation bar colouring and the ripple background are applied only on API 21 and
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(themeConfig.getMainBackgroundColor());
                imgPresetBack.setBackgroundResource(themeConfig.getRippleDrawable());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public final void setupPresetList() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("bassbooster.equalizer.bassnotify_change_preset_sel_item_13");

            try {
                // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver. A
                // failed registration is caught here, so the list is still built.
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {
                e.printStackTrace();
                // Not registered, so onDestroy has nothing to release.
                receiver = null;
            }

            presetList = findViewById(R.id.recyclerView);
            presetList.setLayoutManager(new LinearLayoutManager(this));
            presetList.setHasFixedSize(true);

            // draggable
            touchHelper = new ItemTouchHelperCallback(PresetActivity.this);
            touchHelper.attachToRecyclerView(presetList);
            // Long press is left to onItemLongClick, which opens the rename and delete dialog.
            // Drags begin only when startDrag is called through the listener.
            touchHelper.setLongPressDragEnabled(false);
            touchHelper.setItemViewSwipeEnabled(false);

            adapter = new PresetAdapter(this);
            adapter.setOnItemClickListener(this);
            presetList.setAdapter(adapter);
            // The selected preset is scrolled into view when the screen opens.
            presetList.scrollToPosition(EqualizerState.selectedIndex);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    public void showPresetOptions(final int position) {
        try {
            // A position of -1, or one past the end of the list, returns without opening the
            // dialog.
            if (position >= EqualizerState.presets.size() || position == -1)
                return;

            // The name is captured when the dialog opens; onDelete compares against it to tell
            // whether the deleted preset was the selected one.
            final String name = EqualizerState.presets.get(position).getName();
            PresetNameEditor editor = new PresetNameEditor(this, name);
            editor.show();
            editor.setCallback(new InputDialog.Callback() {

                @Override
                public boolean onRename(String newName) {
                    try {
                        // A new name equal to any existing name, including the preset's own
                        // current name, is rejected. The comparison is case-sensitive.
                        for (int i = 0; i < EqualizerState.presets.size(); i++) {
                            if (newName.equals(EqualizerState.presets.get(i).getName()))
                                return false;
                        }

                        // The bounds are checked again because the shared list can change between
                        // opening the dialog and confirming.
                        if (position < 0 || position >= EqualizerState.presets.size())
                            return false;

                        int presetId = EqualizerState.presets.get(position).getId();
                        // The store is updated first; the in-memory name changes only when
                        // renamePreset returns a positive count.
                        if (presetManager.renamePreset(presetId, newName) <= 0)
                            return false;

                        if (position < 0 || position >= EqualizerState.presets.size())
                            return false;
                        EqualizerState.presets.get(position).setName(newName);
                        if (adapter != null) {
                            adapter.updateItem(position);
                        }

                        Intent intent = new Intent("bassbooster.equalizer.bassnotify_change_eq_value_13");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);

                        return true;

                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                public boolean onSave(String text) {
                    // Saving is not handled by this dialog and always returns false.
                    return false;
                }

                @Override
                public boolean onDelete() {
                    try {
                        // The last remaining preset cannot be deleted.
                        if (EqualizerState.presets.size() <= 1)
                            return false;

                        // The selected index must be valid, because its name is read below.
                        if (EqualizerState.selectedIndex < 0 || EqualizerState.selectedIndex >= EqualizerState.presets.size())
                            return false;

                        if (presetManager.deletePreset(EqualizerState.presets.get(position).getId()) > 0) {

                            // The selected name is read before the removal, which shifts every
                            // later index down by one.
                            String selectedName = EqualizerState.presets.get(EqualizerState.selectedIndex).getName();
                            EqualizerState.presets.remove(position);

                            // The selection needs adjusting only when the removed row is at or
                            // before it. When the captured name matches the selected name, the
                            // deleted preset is treated as the selected one and the selection
                            // falls back to row 0.
                            if (position <= EqualizerState.selectedIndex) {
                                if (selectedName.equals(name)) {
                                    EqualizerState.selectedIndex = 0;
                                } else {
                                    // The index is decremented and then reset to 0 if it falls out
                                    // of range. Example: with row 3 selected and row 1 deleted,
                                    // the index becomes 2, which still points at the same preset.
                                    EqualizerState.selectedIndex = ((--EqualizerState.selectedIndex < EqualizerState.presets.size()) && (EqualizerState.selectedIndex >= 0)) ? EqualizerState.selectedIndex : 0;
                                }

                                // The broadcast is sent only when the selection index was
                                // adjusted; deleting a row after the selection sends nothing.
                                Intent intent = new Intent("bassbooster.equalizer.bassnotify_change_eq_value_13");
                                intent.setPackage(getPackageName());
                                sendBroadcast(intent);
                            }

                            if (adapter != null) {
                                // The adapter drops the row and then redraws the row at the
                                // selection, so the highlight shows at the adjusted index.
                                adapter.removeItem(position);
                                adapter.updateItem(EqualizerState.selectedIndex);
                            }

                            return true;
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

            });
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

}
