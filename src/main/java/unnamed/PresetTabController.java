/*
 * Keeps a Material TabLayout in step with the shared preset list in EqualizerState and turns taps
 * on it into calls on a TabActionCallback. Tabs are built by createTabView, one per preset in list
 * order, optionally followed by a trailing custom tab, so a tab's position doubles as its preset
 * index. Selections made from code are posted as Message objects to TabMessageHandler, which
 * selects the tab on the handler's looper, in several paths after a 100 ms sleep on a background
 * thread. onTabSelected reloads and applies presets only while ready is true, and skipNextTabEvent
 * swallows one reselect after a rebuild so it does not open the edit flow. Strip styling reaches
 * TabLayout's private slidingTabIndicator field by reflection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bassbooster.equalizer.bass.R;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Drives the preset tab strip: one tab per entry of EqualizerState.presets, plus an optional
 * trailing "custom" tab, so a tab count one greater than the list size means the custom tab is
 * showing.
 */
public class PresetTabController extends BaseTabController implements TabLayout.OnTabSelectedListener {

    /**
     * These four fields hold color resource ids, not color values; initColors fills them and each
     * use resolves them through getResources().getColor.
     */
    public int iconDefaultColor;
    public int iconSelectColor;
    public int labelDefaultColor;
    public int labelSelectColor;

    public Context context;
    public TabLayout tabLayout;
    /**
     * Shown when setTotalEnabled(false) turns the tabs off and hidden when it turns them on; the
     * constructor clears its click listener.
     */
    public final View container;
    public final TabActionCallback callback;

    /**
     * Outside the constructor this is only checked for null, in onTabSelected.
     */
    public SharedPreferences prefs;
    /**
     * Gates onTabSelected: while false a selection only restyles the tab; markReady sets it, and
     * refreshTabs clears it during a rebuild and sets it again at the end.
     */
    public boolean ready = false;
    /**
     * Combined with the tab's own selected state in every styling path, so while false no tab is
     * drawn as selected.
     */
    public boolean enabled = true;
    /**
     * onTabReselected does nothing unless setFocused has set this to true.
     */
    public boolean focused;
    /**
     * While true, the next reselect only restyles and clears the flag; the constructor,
     * rebuildTabs, broadcastSelection and refreshTabs set it, and onTabUnselected clears it.
     */
    public boolean skipNextTabEvent = true;
    public Handler handler;

    public PresetTabController(
            Context context,
            TabLayout tabLayout,
            View container,
            TabActionCallback callback
    ) {

        // Created with no explicit looper, so its messages run on the thread that built the
        // controller, where the tab views live.
        handler = new TabMessageHandler(this);

        this.context = context;
        this.tabLayout = tabLayout;
        this.container = container;
        this.callback = callback;
        // Must run before the tab loop, because createTabView resolves iconDefaultColor and would
        // otherwise pass a zero id to getColor.
        initColors();

        prefs = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);

        // Only preset tabs are added here; restoreTabs or addCustomTab appends the custom tab
        // later.
        for (int i = 0; i < EqualizerState.presets.size(); i++) {
            tabLayout.addTab(tabLayout.newTab()
                    .setCustomView(createTabView(getDisplayName(EqualizerState.presets.get(i).getName()
                    ), EqualizerState.getPresetIcon(EqualizerState.presets.get(i).getType()))));
        }

        // Registered after the tabs exist, so the automatic selection of the first added tab does
        // not reach onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        this.container.setOnClickListener(null);
    }

    /**
     * 重命名指定索引的预设（含删除分支）
     */
    public void renamePreset(final int position) {
        // Opens PresetNameEditor for one preset and handles its callbacks. Rename and delete each
        // change the database first and touch the list and tabs only when that change succeeds.
        // Both callbacks check position again because onTabSelected can clear and reload
        // EqualizerState.presets while the dialog is open.
        try {
            // Rejects -1 and any index past the list, which covers the custom tab whose position
            // equals the list size.
            if (position >= EqualizerState.presets.size() || position == -1) return;

            final String name = EqualizerState.presets.get(position).getName();
            final PresetManager dbHelper = new EqualizerDataHolder(context);
            final PresetNameEditor dialog = new PresetNameEditor(context, name);

            dialog.show();
            dialog.setCallback(new InputDialog.Callback() {
                @Override
                public boolean onRename(String newName) {
                    try {
                        // Refuses any name already in the list, including the preset's own current
                        // name, so renaming "Rock" to "Rock" returns false with nothing written.
                        for (int i = 0; i < EqualizerState.presets.size(); i++) {
                            if (newName.equals(EqualizerState.presets.get(i).getName())) {
                                return false;
                            }
                        }

                        if (position < 0 || position >= EqualizerState.presets.size())
                            return false;
                        int id = EqualizerState.presets.get(position).getId();
                        // A result of zero or fewer updated rows stops here, leaving the in-memory
                        // name and the tab label unchanged.
                        if (dbHelper.renamePreset(id, newName) <= 0) {
                            return false;
                        }

                        if (position < 0 || position >= EqualizerState.presets.size())
                            return false;
                        EqualizerState.presets.get(position).setName(newName);
                        // Tab positions mirror list indexes, so the tab at the same position is
                        // the one showing this preset.
                        TabLayout.Tab tab = tabLayout.getTabAt(position);
                        if (tab != null && tab.getCustomView() != null) {
                            ((TextView) tab.getCustomView().findViewById(R.id.text1)).setText(getDisplayName(newName));
                        }

                        // Tells app widgets about the change with a broadcast limited to this
                        // package, then lets the callback refresh its own views.
                        context.sendBroadcast(
                                new Intent("bassbooster.equalizer.bassnotify_widget_preset_update_13")
                                        .setPackage(context.getPackageName())
                        );
                        callback.onPresetsChanged();
                        return true;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        DebugLog.debug(e.getMessage());
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                public boolean onDelete() {
                    try {
                        // The last remaining preset cannot be deleted: with one entry the callback
                        // returns false before touching the database.
                        if (EqualizerState.presets.size() <= 1) return false;
                        if (position < 0 || position >= EqualizerState.presets.size() ||
                                EqualizerState.presets.size() == 0) return false;

                        int id = EqualizerState.presets.get(position).getId();
                        // The database row is deleted first; list and tab are changed only after
                        // that delete reports success.
                        if (dbHelper.deletePreset(id) <= 0) return false;

                        final int currentSel = position;
                        if (tabLayout != null) {
                            try {
                                // The list entry is removed before the tab at the same index, so
                                // any selection events raised by removing the tab see the
                                // shortened list and positions stay aligned.
                                EqualizerState.presets.remove(currentSel);
                                tabLayout.removeTabAt(currentSel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                public boolean onSave(String oldName) {
                    // Saving is not handled by this dialog; the callback always refuses it.
                    return false;
                }
            });

        } catch (ArrayIndexOutOfBoundsException e) {
            DebugLog.debug(e.getMessage());
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            DebugLog.debug(e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Restyles the tab at position through setSelectTabStyle, then sets the selected flag of that
     * tab's strip view to isSelectedTabStyle && enabled. TabMessageHandler calls it with enabled
     * false to clear the highlight, and setTotalEnabled calls it with true.
     */
    public final void updateTabIndicator(TabLayout tabs, int position, boolean isSelectedTabStyle) {
        setSelectTabStyle(tabs.getTabAt(position));

        // TabLayout keeps its tab views in a private strip layout
        Class<?> tabLayoutClass = tabs.getClass();
        Field tabStrip;
        try {
            // getDeclaredField only searches the exact runtime class, so for a TabLayout subclass
            // the lookup fails and the method returns after the style update.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            tabStrip = null;
        }
        if (null == tabStrip) {
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout linearLayout = null;
        try {
            linearLayout = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (null == linearLayout) {
            return;
        }

        // The strip child at position is dereferenced without a null check, so the index must be
        // a valid tab position.
        View childAt = linearLayout.getChildAt(position);
        childAt.setSelected(isSelectedTabStyle && enabled);
        childAt.invalidate();
    }


    /**
     * Redraws a tab's label and icon from its position: positions inside the list take that
     * preset's name and type, and any later position is treated as the custom tab with icon type
     * -2. The tab counts as selected only if TabLayout has it selected and enabled is true.
     */
    public final void setSelectTabStyle(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                boolean isSelected = tab.isSelected() && enabled;
                DebugLog.debug("setSelectTabStyle_isSelected=" + isSelected);

                String presetName;
                int iconRes;
                if (tab.getPosition() < EqualizerState.presets.size()) {
                    presetName = EqualizerState.presets.get(tab.getPosition()).getName();
                    iconRes = EqualizerState.getPresetIcon(EqualizerState.presets.get(tab.getPosition()).getType());
                } else {
                    presetName = context.getResources().getString(R.string.fenvaro_custom);
                    iconRes = EqualizerState.getPresetIcon(-2);
                }

                TextView tabLabel = customView.findViewById(R.id.text1);
                tabLabel.setText(getDisplayName(presetName));

                // Theme 0 draws a selected label in white with an 8px glow shadow; other themes
                // use labelSelectColor and no shadow, and both use labelDefaultColor when not
                // selected.
                if (EqualizerState.themeIndex != 0) {
                    tabLabel.setTextColor(context.getResources().getColor(
                                    isSelected ? labelSelectColor : labelDefaultColor
                            )
                    );
                    tabLabel.setShadowLayer(0, 0, 0, 0);
                } else {
                    tabLabel.setTextColor(
                            isSelected ? Color.WHITE : context.getResources().getColor(
                                    labelDefaultColor
                            )
                    );
                    if (isSelected) {
                        tabLabel.setShadowLayer(8, 0, 0, context.getResources()
                                .getColor(R.color.color_tab_label_select_shadow_01));
                    } else {
                        tabLabel.setShadowLayer(0, 0, 0, 0);
                    }
                }
                // A resolved color of 0 is fully transparent, and in that case the label text is
                // cleared instead of left invisible.
                if (tabLabel.getCurrentTextColor() == 0) tabLabel.setText("");

                ImageView imageView = customView.findViewById(R.id.icon);
                if (imageView != null) {
                    // DrawableTinter may return null; the view then falls back to the untinted
                    // resource.
                    Drawable newDrawable = DrawableTinter.Instance.tint(
                            context.getResources(), iconRes, context.getResources().getColor(
                                    isSelected ? iconSelectColor : iconDefaultColor
                            )
                    );
                    if (newDrawable != null) {
                        imageView.setImageDrawable(newDrawable);
                    } else {
                        DebugLog.debug("drawable is null !");
                        imageView.setImageResource(iconRes);
                    }
                }
            }

        }
    }

    /**
     * Centers the tab strip, clears each strip child's background, and gives every tab a
     * long-click listener. rebuildTabs, replaceLastTab, setTotalEnabled, addCustomTab and
     * refreshTabs call it after changing the tabs.
     */
    public final void styleTabIndicator(TabLayout tabLayout) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            tabStrip = null;
        }
        if (null == tabStrip) return;
        tabStrip.setAccessible(true);
        LinearLayout tabStripLayout = null;
        try {
            tabStripLayout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (null == tabStripLayout) return;

        tabStripLayout.setGravity(Gravity.CENTER);
        for (int i = 0; i < tabStripLayout.getChildCount(); i++) {
            View childAt = tabStripLayout.getChildAt(i);
            childAt.setBackgroundColor(Color.TRANSPARENT);
            childAt.invalidate();

        }

        // Uses the field, not the parameter, and relies on each tab having a custom view already
        // attached to its tab view; the listener goes on that parent view so a long press on the
        // tab reaches callback.onTabLongClick.
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            ((View) this.tabLayout.getTabAt(i).getCustomView().getParent()).setOnLongClickListener(new TabLongClickListener());
        }
    }

    /**
     * Uses the same icon type -2 and string that setSelectTabStyle uses for positions past the
     * preset list, so the custom tab keeps its look after restyling.
     */
    public final View createCustomTabView() {
        return createTabView(
                context.getResources().getString(R.string.fenvaro_custom),
                EqualizerState.getPresetIcon(-2)
        );
    }

    /**
     * Performs tab selections requested by index. The weak reference keeps queued messages from
     * holding the controller, and messages arriving after it is collected are dropped.
     */
    public static class TabMessageHandler extends Handler {

        public final WeakReference<PresetTabController> tabRef;

        public TabMessageHandler(PresetTabController presetTabController) {
            tabRef = new WeakReference<>(presetTabController);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            PresetTabController presetTabController = tabRef.get();
            if (presetTabController == null) return;

            synchronized (this) {
                DebugLog.debug("msg.what=" + msg.what + "_msg.arg1=" + msg.arg1);
                // both message kinds select the tab at arg1
                switch (msg.what) {
                    case 1:
                        // arg1 must be a current tab index; -1, the selectedIndex value in custom
                        // mode, is ignored. Example: with 5 presets and the custom tab, the count
                        // is 6, so arg1 5 selects the custom tab and arg1 6 does nothing.
                        if (msg.arg1 > -1 && msg.arg1 < presetTabController.tabLayout.getTabCount()) {
                            DebugLog.trace();
                            presetTabController.tabLayout.getTabAt(msg.arg1).select();
                        }
                        break;
                    case 2:
                        if (msg.arg1 > -1 && msg.arg1 < presetTabController.tabLayout.getTabCount()) {
                            presetTabController.tabLayout.getTabAt(msg.arg1).select();
                        }
                        break;

                }

                // While the tabs are disabled, the selected tab's highlight is cleared at once
                // because updateTabIndicator receives enabled as false.
                if (!presetTabController.enabled) {
                    presetTabController.updateTabIndicator(presetTabController.tabLayout, presetTabController.tabLayout.getSelectedTabPosition(), presetTabController.enabled);
                }
            }
        }
    }

    /**
     * Reselecting a tab is the edit gesture: the custom tab, at the position equal to the list
     * size, opens editCustomPreset, presets of type -1 open the rename dialog, and all other
     * presets show a toast. The first reselect after a rebuild only restyles, because
     * skipNextTabEvent consumes it.
     */
    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
        DebugLog.debug("onTabReselected_isFocus=" + focused);
        if (!focused) return;
        try {
            setSelectTabStyle(tab);
            if (skipNextTabEvent) {
                skipNextTabEvent = false;
                return;
            }
            if (EqualizerState.presets.size() == 0) return;
            final int selectedPosition = tab.getPosition();

            if (selectedPosition == EqualizerState.presets.size()) {
                callback.editCustomPreset();
            } else if (selectedPosition < EqualizerState.presets.size()) {
                if (selectedPosition == -1 || EqualizerState.presets.get(selectedPosition).getType() == -1) {
                    renamePreset(selectedPosition);
                } else {
                    if (context != null) {
                        Toast.makeText(context, context.getResources().getString(
                                R.string.equalizer2_preset_no_edited_no_deleted),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

        } catch (IndexOutOfBoundsException e) {
            DebugLog.debug(e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        DebugLog.debug("onTabSelected");
        DebugLog.info("onTabSelected_tab.getPosition()=" + tab.getPosition() +
                "_EqualizerState.presets.size()=" + EqualizerState.presets.size());
        try {
            if (ready) {
                DebugLog.trace();
                if (context == null) return;
                DebugLog.trace();
                EqualizerState.presets.clear();
                EqualizerState.loadPresets(context);
                if (EqualizerState.presets.size() == 0) {
                    EqualizerState.loadPresets(context);
                    return;
                }

                DebugLog.trace();
                setSelectTabStyle(tab);
                final int selectedPosition = tab.getPosition();

                if (selectedPosition != EqualizerState.presets.size()) {
                    // Example: with 5 presets and 6 tabs, choosing any preset removes tab 5, the
                    // custom tab.
                    if (EqualizerState.presets.size() < tabLayout.getTabCount() && tabLayout != null) {
                        tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
                    }
                    EqualizerState.selectedIndex = selectedPosition;
                    callback.onPresetSelected();

                    callback.applyPreset(selectedPosition);

                    context.sendBroadcast(
                            new Intent("bassbooster.equalizer.bassnotify_widget_preset_update_13")
                                    .setPackage(context.getPackageName())
                    );
                    callback.onPresetsChanged();
                }

                // In custom mode the stored selection is reset to -1, even after a preset was
                // applied above.
                if (prefs != null && AudioSettings.isCustom(context)) {
                    EqualizerState.selectedIndex = -1;
                }
            } else {
                try {
                    setSelectTabStyle(tab);
                } catch (Exception e) {
                    DebugLog.debug(e.getMessage());
                    e.printStackTrace();
                }
            }
        } catch (NullPointerException e) {
            DebugLog.debug(e.getMessage());
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            DebugLog.debug(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        DebugLog.debug("onTabUnselected");
        DebugLog.info("onTabUnselected_tab.getPosition()=" + tab.getPosition() +
                "_EqualizerState.presets.size()=" + EqualizerState.presets.size());

        if (tab.getPosition() >= 0 && tab.getPosition() < EqualizerState.presets.size()) {
            View customView = tab.getCustomView();
            if (customView != null) {
                ((TextView) customView.findViewById(R.id.text1)).setTextColor(context.getResources().getColor(labelDefaultColor));
                ((TextView) customView.findViewById(R.id.text1)).setText("");
                ImageView imageView = customView.findViewById(R.id.icon);
                if (imageView != null) {
                    int iconRes = EqualizerState.getPresetIcon(EqualizerState.presets.get(tab.getPosition()).getType());
                    Drawable newDrawable = DrawableTinter.Instance.tint(
                            context.getResources(), iconRes, context.getResources().getColor(iconDefaultColor)
                    );
                    if (newDrawable != null) {
                        imageView.setImageDrawable(newDrawable);
                    } else {
                        imageView.setImageResource(iconRes);
                    }
                }
            }
        }

        // Any unselect clears the skip flag, so a later reselect is handled normally.
        skipNextTabEvent = false;
    }

    @Override
    public void selectTab(int index) {
        try {
            if (index >= EqualizerState.presets.size() || index == -1)
                return;
            if (tabLayout != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(index);
                if (tab.isSelected()) onTabSelected(tab); else tab.select();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rebuildTabs() {
        DebugLog.info("refreshTabLayout");
        skipNextTabEvent = true;
        tabLayout.removeAllTabs();
        tabLayout.removeOnTabSelectedListener(this);
        for (int i = 0; i < EqualizerState.presets.size(); i++) {
            View view = createTabView(getDisplayName(EqualizerState.presets.get(i).getName()), EqualizerState.getPresetIcon(EqualizerState.presets.get(i).getType()));
            tabLayout.addTab(tabLayout.newTab()
                    .setCustomView(view));
        }
        tabLayout.addOnTabSelectedListener(this);

        styleTabIndicator(tabLayout);

        Message msg = new Message();
        DebugLog.debug("");
        msg.what = 1;
        msg.arg1 = EqualizerState.selectedIndex;
        handler.sendMessage(msg);

    }

    @Override
    public void replaceLastTab(String newName, int selection) {
        if (tabLayout != null) {
            try {
                tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
            } catch (Exception e) {
                DebugLog.debug(e.getMessage());
                e.printStackTrace();
            }
            tabLayout.addTab(tabLayout.newTab()
                    .setCustomView(createTabView(getDisplayName(newName),
                            EqualizerState.getPresetIcon(-1))));
            styleTabIndicator(tabLayout);

            Message msg = new Message();
            DebugLog.debug("");
            msg.what = 1;
            msg.arg1 = selection;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void setTabsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void notifySelection() {
        Message msg = new Message();
        DebugLog.debug("");
        msg.what = 1;
        msg.arg1 = EqualizerState.selectedIndex;
        handler.sendMessage(msg);
    }

    @Override
    public void broadcastSelection() {
        skipNextTabEvent = true;
        Message msg = new Message();
        DebugLog.debug("");
        msg.what = 1;
        msg.arg1 = EqualizerState.selectedIndex;
        handler.sendMessage(msg);

        Intent intent = new Intent("bassbooster.equalizer.bassnotify_change_preset_sel_item_13");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    @Override
    public void markReady() {
        ready = true;
    }

    @Override
    public void restoreTabs() {
        DebugLog.debug("onActivityCreated");
        if (AudioSettings.isCustom(context)) {
            tabLayout.addTab(tabLayout.newTab()
                    .setCustomView(createCustomTabView()));

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                        Message msg = new Message();
                        DebugLog.debug("");
                        msg.what = 1;
                        msg.arg1 = tabLayout.getTabCount() - 1;
                        handler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            EqualizerState.selectedIndex = -1;
        } else {
            if (EqualizerState.presets != null) {
                int selection = EqualizerState.selectedIndex;
                if (selection < 0 || selection >= EqualizerState.presets.size()) {
                    selection = 0;
                }
                EqualizerState.selectedIndex = selection;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        Message msg = new Message();
                        DebugLog.debug("");
                        msg.what = 1;
                        msg.arg1 = EqualizerState.selectedIndex;
                        DebugLog.trace();
                        handler.sendMessage(msg);

                    }
                }).start();

            }
        }
    }

    public class TabLongClickListener implements View.OnLongClickListener {
        /**
         * The callback's return value decides whether the long press counts as consumed.
         */
        @Override
        public boolean onLongClick(View view) {
            return callback.onTabLongClick();
        }
    }

    @Override
    public void setTotalEnabled(boolean enabled) {
        DebugLog.info("initTheme_totalEnable=" + enabled);


        if (enabled) {
            tabLayout.addOnTabSelectedListener(this);
            container.setVisibility(View.GONE);
        } else {
            tabLayout.removeOnTabSelectedListener(this);
            container.setVisibility(View.VISIBLE);
        }

        try {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null && tab.getCustomView() != null) {
                    View customView = tab.getCustomView();
                    boolean isSelected = tab.isSelected() && enabled;
                    TextView tabLabel = customView.findViewById(R.id.text1);
                    if (EqualizerState.themeIndex != 0) {
                        tabLabel.setTextColor(context.getResources().getColor(
                                isSelected ? labelSelectColor : labelDefaultColor));
                        tabLabel.setShadowLayer(0, 0, 0, 0);
                    } else {
                        tabLabel.setTextColor(
                                isSelected ? Color.WHITE : context.getResources().getColor(labelDefaultColor));
                        if (isSelected) {
                            tabLabel.setShadowLayer(8, 0, 0, context.getResources()
                                    .getColor(R.color.color_tab_label_select_shadow_01));
                        } else {
                            tabLabel.setShadowLayer(0, 0, 0, 0);
                        }
                    }
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        styleTabIndicator(tabLayout);
        // The field enabled is still combined with true here, so a tab disabled through
        // setTabsEnabled stays unhighlighted.
        updateTabIndicator(tabLayout, tabLayout.getSelectedTabPosition(), true);

    }


    public View createTabView(String tabName, int iconRes) {

        // Inflated without a parent, so the tab itself gives the view its size when it is
        // attached.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tablayout_container, null);
        TextView textView = view.findViewById(R.id.text1);
        ImageView imageView = view.findViewById(R.id.icon);
        // New tabs start with blank, transparent text and show only the tinted icon until
        // setSelectTabStyle fills in the label.
        textView.setText("");
        textView.setTextColor(Color.TRANSPARENT);

        if (imageView != null) {
            Drawable newDrawable = DrawableTinter.Instance.tint(
                    context.getResources(),
                    iconRes,
                    context.getResources().getColor(iconDefaultColor)
            );
            if (newDrawable != null) {
                imageView.setImageDrawable(newDrawable);
            } else {
                imageView.setImageResource(iconRes);
            }
        }

        return view;
    }

    public void initColors() {
        // All four are resource ids, later resolved against the current resources each time they
        // are used.
        iconDefaultColor = R.color.color_tab_icon_default_01;
        iconSelectColor = R.color.color_tab_icon_select_01;
        labelDefaultColor = R.color.color_tab_label_default_01;
        labelSelectColor = R.color.color_tab_label_select_01;
    }

    @Override
    public void addCustomTab() {
        if (EqualizerState.selectedIndex != -1 && tabLayout.getTabCount() == EqualizerState.presets.size()) {
            tabLayout.addTab(tabLayout.newTab()
                    .setCustomView(createCustomTabView()));
            styleTabIndicator(tabLayout);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                        Message msg = new Message();
                        DebugLog.debug("");
                        msg.what = 1;
                        msg.arg1 = tabLayout.getTabCount() - 1;
                        handler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    public void updateSelection(int previousPosition, int newPosition) {
        if (tabLayout != null) {
            // drop the trailing custom tab when it is still shown
            if (tabLayout.getTabCount() > EqualizerState.presets.size()) {
                tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
                if (tabLayout.getTabCount() - 1 != newPosition) {
                    tabLayout.getTabAt(newPosition).select();
                }
            } else if (previousPosition != newPosition) {
                tabLayout.getTabAt(newPosition).select();
            }
        }
    }

    @Override
    public void refreshTabs() {
        ready = false;
        skipNextTabEvent = true;
        tabLayout.removeAllTabs();
        boolean isCustom = AudioSettings.isCustom(context);
        for (int i = 0; i < EqualizerState.presets.size(); i++) {
            tabLayout.addTab(tabLayout.newTab()
                    .setCustomView(createTabView(getDisplayName(EqualizerState.presets.get(i).getName()),
                            EqualizerState.getPresetIcon(EqualizerState.presets.get(i).getType()))));
        }
        if (isCustom) {
            tabLayout.addTab(tabLayout.newTab()
                    .setCustomView(createCustomTabView()));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                        Message msg = new Message();
                        DebugLog.debug("");
                        msg.what = 1;
                        msg.arg1 = tabLayout.getTabCount() - 1;
                        handler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            EqualizerState.selectedIndex = -1;
        } else if (EqualizerState.presets != null) {
            int selection = EqualizerState.selectedIndex;
            // Same clamping as restoreTabs: an index outside the list falls back to the first
            // preset.
            if (selection < 0 || selection >= EqualizerState.presets.size()) {
                selection = 0;
            }
            EqualizerState.selectedIndex = selection;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    Message msg = new Message();
                    DebugLog.debug("");
                    msg.what = 1;
                    msg.arg1 = EqualizerState.selectedIndex;
                    DebugLog.trace();
                    handler.sendMessage(msg);
                }
            }).start();
        }
        styleTabIndicator(tabLayout);
        ready = true;
    }

    @Override
    public void onStop() {

    }

    @Override
    public int getTabCount() {
        return tabLayout.getTabCount();
    }

    @Override
    public void setFocused(boolean focus) {
        this.focused = focus;
    }

}
