/*
 * Runs the equalizer screen as a Fragment. It picks one of four layouts and theme views from
 * EqualizerState.themeIndex, and that theme view builds the tab, loudness slider, dial, band,
 * title bar, visualizer and player controllers; five of these get this fragment as their listener.
 * User changes go from those controllers through the callback methods to MainActivity,
 * AudioSettings or preferences. Enable state goes back out through setEqualizerEnabled,
 * restoreState and initTheme. Shared state is the static EqualizerState (presets, selectedIndex,
 * theme, vibration flag). The lifecycle order matters: onAttach stores the activity and
 * preferences, onCreate gets the AudioManager and preset store, onCreateView builds the
 * controllers and registers widgetReceiver, onActivityCreated registers presetReceiver and wires
 * views, and onDestroyView unregisters both receivers.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import bassbooster.equalizer.bass.R;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.activity.NewSelectThemeActivity;
import net.fenvaro.eq.bassbooster.activity.PresetActivity;

public class EqualizerFragment extends Fragment implements View.OnClickListener, BaseTabController.TabActionCallback,
        SliderController.SliderListener, BandController.BandListener, EqViewHost.EqualizerListener, TitleBarController.TitleBarListener {

    /**
     * Each controller field is set in onCreateView from the current theme view and is null before
     * that, so most methods here check for null before calling them.
     */
    public VisualizerController visualizerController;

    /**
     * Clicking it opens the theme picker with request code 55, after an interstitial when one is
     * shown.
     */
    public ImageView themeImage;
    /**
     * Marker shown while the "is_show_dot" preference is true (the default); it is cleared the
     * first time the theme image is clicked.
     */
    public ImageView dotImage;
    /**
     * Shown only while AppHelper.isPurchased reports false for the activity.
     */
    public ImageView giftDotImage;

    /**
     * Set in onAttach by casting the context, so the host must be a MainActivity or a
     * ClassCastException is thrown; it is cleared in onDetach, which is why most callbacks check
     * it first.
     */
    public MainActivity mainActivity;
    public PlaybackController playbackController;

    public BaseTabController tabController;
    public SliderController loudnessController;
    public BandController dialController;

    public Vibrator vibrator;
    /**
     * setEqualizerEnabled always sets both flags to the same value; only restoreState can set
     * extraEnabled apart from equalizerEnabled.
     */
    public boolean equalizerEnabled = true;
    public boolean extraEnabled = true;

    public EqViewHost equalizerController;
    public TitleBarController effectController;

    /**
     * Created in onCreate as an EqualizerDataHolder and used by the save-as-preset dialog to
     * insert and update presets.
     */
    public PresetManager presetStore;
    public AudioManager audioManager;
    /**
     * The same instance that registers widgetReceiver in onCreateView is used to unregister it in
     * onDestroyView.
     */
    public PlayerWhitelist receiverRegistrar;
    /**
     * The "setting_preference" file, opened in onAttach; it holds the "is_show_dot" flag.
     */
    public SharedPreferences preferences;

    public static EqualizerFragment newInstance() {
        return new EqualizerFragment();
    }

    /**
     * giftDotImage is not null-checked, so this must run after onCreateView has found the view.
     */
    public void updateGiftDotVisibility() {
        if (mainActivity != null) {
            giftDotImage.setVisibility(AppHelper.isPurchased(mainActivity) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void openMenu() {
        if (mainActivity == null) return;
        mainActivity.openDrawer();
    }

    public void refreshTabLayout() {
        DebugLog.info("refreshTabLayout");
        if (tabController != null) {
            tabController.refreshTabs();
        }
    }

    @Override
    public void onPresetUpdated() {
        updateWidgetState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DebugLog.trace();
        mainActivity = ((MainActivity) context);
        preferences = this.mainActivity.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
    }

    /**
     * Uses audioManager without a check, so it requires onCreate to have run.
     */
    public void updateMusicActiveState() {
        if (mainActivity != null) {
            mainActivity.setMusicActive(this.audioManager.isMusicActive());
        }
    }

    @Override
    public void applyPreset(int index) {
        selectEffect(index);
    }

    /**
     * Pushes the current selection and custom band values to AudioSettings. A
     * NullPointerException, for example from tabController before the view exists, is caught
     * and logged, so the write can stop part way.
     */
    public void updateWidgetState() {
        try {
            // A selectedIndex of -1 leaves the stored position unchanged.
            if (EqualizerState.selectedIndex != -1)
                AudioSettings.setEqualizerPosition(mainActivity, EqualizerState.selectedIndex);

            // More tabs than saved presets means an extra custom tab is present, so the current
            // curve is stored as custom. For example, 5 presets and 6 tabs sets custom and saves
            // the band dB values and toggles, while 5 presets and 5 tabs clears the custom flag.
            if (EqualizerState.presets.size() < tabController.getTabCount()) {
                AudioSettings.setCustom(mainActivity, true);
                if (equalizerController != null) {
                    AudioSettings.setEqualizerBands(mainActivity, equalizerController.getDbValues());
                    AudioSettings.setToggles(mainActivity, equalizerController.getEnabledFlags());
                }
            } else {
                AudioSettings.setCustom(mainActivity, false);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no selection (index below 0) the sliders hold an unsaved curve, so a name dialog offers
     * to save it as a new preset. Otherwise, while the equalizer is enabled, the preset list
     * activity opens with request code 56; when it is disabled nothing opens.
     */
    public void openPresets() {
        DebugLog.trace();
        try {
            if (EqualizerState.selectedIndex < 0) {
                final NameInputDialog nameInputDialog = new NameInputDialog(getActivity());
                nameInputDialog.show();
                nameInputDialog.setCallback(new InputDialog.Callback() {

                    @Override
                    public boolean onDelete() {
                        return false;
                    }

                    @Override
                    public boolean onRename(String input) {
                        // Returns false for a name already used by any preset in
                        // EqualizerState.presets; the comparison is exact and case-sensitive.
                        for (int i = 0; i < EqualizerState.presets.size(); i++) {
                            if (input.equals(EqualizerState.presets.get(i).getName())) {
                                return false;
                            }
                        }
                        Preset preset = new Preset();
                        preset.setName(input);
                        // Both arrays are sized to the band count; bandLevels receives the dB
                        // values and bandGains the enabled flags. copyIntArray copies the whole
                        // source, so the controller arrays must not be longer than this.
                        int[] bandLevels = new int[EqBands.getBandCount()];
                        int[] bandGains = new int[EqBands.getBandCount()];
                        if (equalizerController != null) {
                            copyIntArray(equalizerController.getDbValues(), bandLevels);
                            copyIntArray(equalizerController.getEnabledFlags(), bandGains);
                            preset.setBandGains(bandLevels);
                            preset.setBandStates(bandGains);
                            preset.setOrder(0);
                            preset.setType(-1);
                            // Only a positive id counts as a successful insert. The preset then
                            // takes that id, its order is set to the same id, and it is appended
                            // to the list and selected.
                            int insertedId = presetStore.insert(preset);
                            if (insertedId > 0) {
                                presetStore.update(insertedId, insertedId);
                                preset.setId(insertedId);
                                preset.setOrder(insertedId);
                                EqualizerState.presets.add(preset);
                                // The new preset is last in the list, so its index is size minus
                                // one; replaceLastTab receives that index with the typed name.
                                EqualizerState.selectedIndex = EqualizerState.presets.size() - 1;
                                if (tabController != null) {
                                    tabController.replaceLastTab(input, EqualizerState.selectedIndex);
                                }
                                return true;
                            }
                        }
                        // Reached when the insert fails or there is no band controller, so no
                        // preset is added.
                        return false;
                    }

                    @Override
                    public boolean onSave(String text) {
                        return false;
                    }
                });
            } else {
                // When showInterstitial returns false, the same launch runs right away, so the
                // preset screen opens either from the callback or directly.
                if (equalizerEnabled && !AdManager.getInstance().showInterstitial(() -> {
                    Intent intent = new Intent(getActivity(), PresetActivity.class);
                    mainActivity.startActivityForResult(intent, 56);
                    mainActivity.markFirstLaunch();
                })) {
                    Intent intent = new Intent(getActivity(), PresetActivity.class);
                    mainActivity.startActivityForResult(intent, 56);
                    this.mainActivity.markFirstLaunch();
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DebugLog.trace();
        // mainActivity is already set here because onAttach runs before onCreate.
        audioManager = (AudioManager) mainActivity.getSystemService(Context.AUDIO_SERVICE);
        // Releases a band controller left from an earlier view of this instance; on first creation
        // the field is still null.
        if (equalizerController != null) {
            equalizerController.release();
        }
        presetStore = new EqualizerDataHolder(getContext());
    }

    public void resetVolume() {
        if (tabController != null) tabController.notifySelection();
    }

    public void setSliderValue(int value) {
        if (loudnessController != null) loudnessController.setValue(value);
    }

    /**
     * The activity's banner visibility follows the playing state passed in.
     */
    public final void setPlayingState(boolean isPlaying) {
        if (mainActivity != null) {
            mainActivity.setBannerVisibility(isPlaying);
        }
    }

    public final void startEqualizerAnimation() {
        if (this.equalizerController != null) {
            this.equalizerController.startEnterAnimation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.trace();
        DebugLog.debug("SystemUtil.mCurThemePosition=" + EqualizerState.themeIndex);
        View root;
        ThemeView themeView;
        if (EqualizerState.themeIndex == 0) {
            root = inflater.inflate(R.layout.main_content, container, false);
            themeView = new ClassicThemeView(mainActivity, root);
        } else if (EqualizerState.themeIndex == 1) {
            root = inflater.inflate(R.layout.main_content2, container, false);
            themeView = new SecondThemeView(mainActivity, root);
        } else if (EqualizerState.themeIndex == 2) {
            root = inflater.inflate(R.layout.main_content3, container, false);
            themeView = new ViewComponentFactory(mainActivity, root);
        } else {
            root = inflater.inflate(R.layout.main_content4, container, false);
            themeView = new FourthThemeView(mainActivity, root);
        }
        // All seven presenters come from the chosen theme view; the five given this fragment
        // report back through the listener methods below.
        visualizerController = themeView.createVisualizerPresenter();
        playbackController = themeView.createPlayerPresenter();
        tabController = themeView.createTabPresenter(this);
        loudnessController = themeView.createLoudnessPresenter(this);
        dialController = themeView.createDialPresenter(this);
        equalizerController = themeView.createEqPresenter(this);
        effectController = themeView.createTitleBarPresenter(this);
        themeImage = root.findViewById(R.id.theme_main_img);
        dotImage = root.findViewById(R.id.dot);
        giftDotImage = root.findViewById(R.id.img_gift_dot);
        receiverRegistrar = new PlayerWhitelist();
        receiverRegistrar.register(mainActivity, widgetReceiver);
        if (this.dialController != null) {
            this.dialController.attach();
        }
        DebugLog.trace();
        return root;
    }

    public void stopPlayback() {
        if (this.playbackController != null) {
            this.playbackController.onStart();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DebugLog.trace();

        try {
            if (tabController != null) {
                this.tabController.onStop();
            }
            if (this.visualizerController != null) {
                this.visualizerController.release();
            }
            if (this.dialController != null) {
                this.dialController.detach();
            }
            if (this.playbackController != null) {
                this.playbackController.onStop();
            }
            // presetReceiver is registered in onActivityCreated only when mainActivity was present
            // then.
            if (presetReceiver != null && mainActivity != null) {
                mainActivity.unregisterReceiver(presetReceiver);
            }
            if (receiverRegistrar != null) {
                this.receiverRegistrar.unregister(this.mainActivity, widgetReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces extraEnabled to match, pushes the state to the tabs and dials, then repaints every
     * controller through initTheme.
     */
    public void setEqualizerEnabled(boolean enabled) {
        this.equalizerEnabled = enabled;
        if (tabController != null) {
            this.tabController.setTabsEnabled(enabled);
        }
        this.extraEnabled = this.equalizerEnabled;
        if (dialController != null) {
            dialController.updateEnabled(this.extraEnabled);
        }
        initTheme();
    }

    public void resetBands() {
        if (dialController != null) {
            dialController.reset();
        }
    }

    public final void loadThemeBackground(ThemeConfig theme) {
        MarqueeConfig.Builder builder = new MarqueeConfig.Builder();
        builder.withStartColor(theme.getStartColor());
        builder.withFontStyle(theme.getFontStyle());
        builder.withAnimated(false);
        builder.apply();
    }

    public void pauseBands() {
        if (this.dialController != null) {
            dialController.pause();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        DebugLog.trace();
        this.mainActivity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tabController != null) {
            tabController.setFocused(false);
        }
        if (this.playbackController != null) {
            // The player controller is told whether the activity is finishing; with no activity it
            // gets false.
            this.playbackController.onVisibilityChanged(mainActivity != null && mainActivity.isFinishing());
        }
    }

    @Override
    public void onEnableChanged(boolean muted) {
        if (mainActivity != null) {
            mainActivity.toggleEqualizer();
        }
    }

    @Override
    public void onResume() {
        DebugLog.info("onResume");
        // Tabs are refocused before super.onResume runs, the reverse of onPause, which calls super
        // first.
        if (tabController != null) {
            tabController.setFocused(true);
        }
        super.onResume();
    }

    public final void playZoomTransition() {
        this.mainActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    @Override
    public void onPresetChanged(int min, int max) {
        if (tabController != null) {
            tabController.updateSelection(min, max);
        }
    }

    public void stopVisualizer() {
        if (this.visualizerController != null) {
            this.visualizerController.stop();
        }
    }

    @Override
    public void onValueChanged(int level) {
        DebugLog.info("onVolumeChanged_dbValue=" + level);
        if (mainActivity != null) {
            mainActivity.setLoudnessGain(level);
        }
    }

    @Override
    public void onStop() {
        // State is saved on every stop unless the activity is finishing; any exception from the
        // save is printed and ignored.
        super.onStop();

        try {
            if (mainActivity != null && !mainActivity.isFinishing()) {
                AppHelper.saveState(mainActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBandChanged(int bandIndex, int gain) {
        // Has no null check, so it must only be called while attached.
        mainActivity.setBandGain(bandIndex, gain);
    }

    @Override
    public void onCustomPresetStart() {
        if (tabController != null) {
            tabController.addCustomTab();
        }
    }

    @Override
    public void onValueCommitted(int bassValue) {
        if (mainActivity != null) {
            DebugLog.info("onVolumeStopTrackingTouch_daValue=" + bassValue);
            LoudnessController.LoudnessPrefs.saveGain(mainActivity, bassValue);
        }
    }

    @Override
    public boolean isMusicActive() {
        return mainActivity.isMusicActive();
    }

    @Override
    public void onBassBoostChanged(int value) {
        if (mainActivity != null) {
            mainActivity.setBassBoostStrength(value);
        }
    }

    @Override
    public void onDialsReleased(int bassBoost, int virtualizer) {
        if (mainActivity != null) {
            mainActivity.updateLevelsAndNotification(bassBoost, virtualizer);
        }
    }

    /**
     * Copies source.length entries, so the destination must be at least as long or
     * System.arraycopy throws IndexOutOfBoundsException; a null array throws NullPointerException.
     */
    public final void copyIntArray(int[] source, int[] destination) {
        System.arraycopy(source, 0, destination, 0, source.length);
    }

    @Override
    public void onValuesLoaded() {
        if (tabController != null) {
            tabController.markReady();
        }
    }

    public void selectEffect(int index) {
        if (equalizerController != null) {
            equalizerController.applyPreset(index);
        }
    }

    @Override
    public void onVirtualizerChanged(int value) {
        if (mainActivity != null) {
            mainActivity.setVirtualizerStrength(value);
        }
    }

    public void onVisualizerStart() {
        if (this.visualizerController != null) {
            this.visualizerController.start();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_menuBtn) {
            if (mainActivity != null) {
                mainActivity.openDrawer();
            }
        }
    }

    @Override
    public void onBandSeekStart() {
        if (EqualizerState.vibrationEnabled) {
            vibrator.vibrate(new long[]{0, 30}, -1);
        }
    }

    public final void syncPlaybackState() {
        // Track info is pushed to the player only while music is active and the activity is
        // attached; otherwise only the playing state is cleared.
        if (audioManager == null || !audioManager.isMusicActive()) {
            setPlayingState(false);
        } else {
            setPlayingState(true);
            if (mainActivity != null) {
                String artist = mainActivity.getArtist();
                String songName = mainActivity.getSongName();
                if (this.playbackController != null) {
                    this.playbackController.updateTrackInfo(songName, artist);
                }
            }
        }
    }

    @Override
    public void refreshPresets() {
        if (EqualizerState.vibrationEnabled && vibrator != null) {
            vibrator.vibrate(new long[]{0, 30}, -1);
        }
    }

    /**
     * Returns 0 when no dial controller exists, as getVirtualizer does below.
     */
    public int getBassBoost() {
        if (dialController != null) {
            return dialController.getBassBoost();
        }
        return 0;
    }

    @Override
    public void onBandsRefreshed() {
        sendDialLevels();
    }

    public int getVirtualizer() {
        if (dialController != null) {
            return dialController.getVirtualizer();
        }
        return 0;
    }

    @Override
    public void onPresetsChanged() {
        updateWidgetState();
    }

    /**
     * Repaints every controller for the current enable flags and EqualizerState.theme. The whole
     * sequence is inside one try, so an exception in any step, for example from themeImage before
     * onCreateView, stops the remaining steps and is only logged.
     */
    public void initTheme() {
        DebugLog.verbose("initTheme");
        try {
            if (mainActivity != null) {
                mainActivity.applyThemeBackground();
            }
            if (this.visualizerController != null) {
                this.visualizerController.setEnabled(this.equalizerEnabled);
            }

            // Without a theme, only the activity background and the visualizer's enabled state are
            // updated.
            if (EqualizerState.theme == null) return;
            boolean playing;
            ThemeConfig theme = EqualizerState.theme;
            if (this.playbackController != null) {
                this.playbackController.updatePlayerState(theme, this.audioManager.isMusicActive(), this.equalizerEnabled);
            }
            if (this.effectController != null) {
                this.effectController.apply();
            }
            this.loadThemeBackground(theme);
            this.themeImage.setImageResource(R.drawable.btn_theme);
            if (this.equalizerController != null) {
                this.equalizerController.updateEnabled(this.equalizerEnabled, this.extraEnabled);
            }
            if (mainActivity != null) {
                mainActivity.applyBannerVisibility(audioManager != null && audioManager.isMusicActive());
            }
            if (loudnessController != null) {
                this.loudnessController.setSliderEnabled(this.equalizerEnabled);
            }
            if (dialController != null) {
                this.dialController.setEnabled(this.equalizerEnabled);
            }
            // With no audioManager, setPlayingState is skipped entirely rather than called with
            // false.
            if (audioManager != null) {
                playing = true;
                if (!this.audioManager.isMusicActive()) {
                    playing = false;
                }
                this.setPlayingState(playing);
            }
            if (tabController != null) {
                this.tabController.setTotalEnabled(this.equalizerEnabled);
            }

            if (mainActivity != null) {
                // Any theme style other than 0 requests dark status bar content.
                SystemBarHelper.Instance.setDarkStatusBar(mainActivity, theme.getStyle() != 0);
            }
            refreshActivityState();
            if (mainActivity != null) {
                // The dial levels are sent last, after every control has been updated.
                mainActivity.updateLevelsAndNotification(this.getBassBoost(), this.getVirtualizer());
            }
        } catch (Exception e) {
            DebugLog.info(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onTouchStateChanged(boolean touching) {
        if (mainActivity != null) {
            mainActivity.setDrawerUnlocked(!touching);
        }
    }

    @Override
    public boolean onTabLongClick() {
        DebugLog.debug("onLongClick");
        if (EqualizerState.selectedIndex == -1) return false;
        if (!AdManager.getInstance().showInterstitial(() -> {
            Intent intent = new Intent(getActivity(), PresetActivity.class);
            mainActivity.startActivityForResult(intent, 56);
            mainActivity.markFirstLaunch();
        })) {
            Intent intent = new Intent(getActivity(), PresetActivity.class);
            mainActivity.startActivityForResult(intent, 56);
            this.mainActivity.markFirstLaunch();
        }
        return true;
    }

    @Override
    public void onPresetSelected() {
        sendDialLevels();
    }

    /**
     * Bands are recreated and their listeners bound before the tabs are rebuilt; only then is the
     * band view refreshed, given the enable flags and its animation reset.
     */
    public void resetEqualizer() {
        if (this.equalizerController != null) {
            this.equalizerController.createBands();
            this.equalizerController.bindListeners();
        }
        if (this.tabController != null) {
            this.tabController.rebuildTabs();
        }
        if (this.equalizerController != null) {
            this.equalizerController.refresh(false);
            this.equalizerController.updateEnabled(this.equalizerEnabled, this.extraEnabled);
            this.equalizerController.resetAnimation();
        }
    }

    @Override
    public void editCustomPreset() {
        openPresets();
    }

    /**
     * Sends both dial values together, and only when the dial controller and the activity both
     * exist.
     */
    public final void sendDialLevels() {
        if (dialController != null && mainActivity != null) {
            mainActivity.updateLevelsAndNotification(dialController.getBassBoost(), dialController.getVirtualizer());
        }
    }

    @Override
    public void onValueUpdated() {
        if (EqualizerState.vibrationEnabled) {
            vibrator.vibrate(new long[]{0, 30}, -1);
        }
    }

    public BroadcastReceiver widgetReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                try {
                    String action = intent.getAction();
                    if (ActionNames.ActionIds.getSongInfoAction(context).equals(action)) {
                        if (playbackController != null) {
                            playbackController.onReceive(context, intent);
                        }
                    } else if (ActionNames.ActionIds.getPlayStateAction(context).equals(action)) {
                        boolean isPlaying = intent.getBooleanExtra("isPlaying", false);
                        setPlayingState(isPlaying);
                        if (playbackController != null) {
                            playbackController.onStateChanged(isPlaying);
                        }
                    } else if (ActionNames.ActionIds.getResetAction(context).equals(action)) {
                        if (playbackController != null) {
                            playbackController.onRefresh();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Applies saved flags in a set order: playback controller first, then the tab and extra flags,
     * dial states, music state and band restore. initTheme then repaints with these flags before
     * the playback state is synced and the band animation starts. Unlike setEqualizerEnabled,
     * extra may differ from enabled here.
     */
    public void restoreState(boolean enabled, boolean extra, boolean bassEnabled, boolean virtualizerEnabled) {
        DebugLog.info("onFinishInflate");
        stopPlayback();
        this.equalizerEnabled = enabled;
        if (tabController != null) {
            this.tabController.setTabsEnabled(equalizerEnabled);
        }
        this.extraEnabled = extra;

        if (dialController != null) {
            dialController.restore(bassEnabled, virtualizerEnabled);
        }

        this.updateMusicActiveState();
        if (this.equalizerController != null) {
            this.equalizerController.restore();
        }
        this.initTheme();
        this.syncPlaybackState();
        if (this.playbackController != null) {
            this.playbackController.updateVisibility();
        }
        startEqualizerAnimation();
    }

    /**
     * audioManager is used without a check, so this requires onCreate to have run.
     */
    public void updateVisualizerPlaying() {
        if (this.visualizerController != null) {
            this.visualizerController.setPlaying(audioManager.isMusicActive());
        }
    }

    /**
     * Has no null check on mainActivity; from initTheme a failure here is caught by its try.
     */
    public void refreshActivityState() {
        mainActivity.refreshMenu();
    }

    @Override
    public void onSwitchChanged(boolean checked) {
        if (mainActivity != null) {
            mainActivity.toggleEqualizer();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugLog.trace();
        IntentFilter filter = new IntentFilter();
        filter.addAction("bassbooster.equalizer.bassnotify_widget_preset_update_ui_13");
        filter.addAction("bassbooster.equalizer.bassnotify_change_eq_value_13");
        try {
            if (mainActivity != null) {
                mainActivity.registerReceiver(presetReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only sets the playing state to true here; when music is inactive the state is left as it
        // is.
        if (audioManager != null && audioManager.isMusicActive()) {
            setPlayingState(true);
        }
        if (playbackController != null) {
            playbackController.onPlaybackToggle();
        }
        mainActivity.setStateListener(() -> {});
        // refreshPresets checks this field for null; onBandSeekStart and onValueUpdated rely on
        // this assignment having run.
        vibrator = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
        themeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches do the same work: hide the dot and persist "is_show_dot" as false
                // if it is still shown, then open the theme picker with request code 55 and the
                // zoom transition. One runs from the interstitial callback, the other when
                // showInterstitial returns false.
                if (!AdManager.getInstance().showInterstitial(() -> {
                    DebugLog.debug("onInterstitialAdClosed");
                    if (dotImage.getVisibility() == View.VISIBLE) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("is_show_dot", false);
                        editor.apply();
                        dotImage.setVisibility(View.GONE);
                    }
                    mainActivity.startActivityForResult(new Intent(getActivity(), NewSelectThemeActivity.class), 55);
                    playZoomTransition();
                })) {
                    if (dotImage.getVisibility() == View.VISIBLE) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("is_show_dot", false);
                        editor.apply();
                        dotImage.setVisibility(View.GONE);
                    }
                    mainActivity.startActivityForResult(new Intent(getActivity(), NewSelectThemeActivity.class), 55);
                    playZoomTransition();
                }
            }
        });
        // The default of true keeps the dot visible until the theme picker has been opened once.
        dotImage.setVisibility(preferences.getBoolean("is_show_dot", true) ? View.VISIBLE : View.GONE);
        // Controllers are initialised in this order: loudness, dials, bands, then the tabs are
        // restored last.
        if (loudnessController != null) {
            loudnessController.initView();
        }
        if (dialController != null) {
            dialController.setup();
        }
        if (equalizerController != null) {
            equalizerController.init();
        }
        if (tabController != null) {
            tabController.restoreTabs();
        }
        DebugLog.trace();
    }


    public BroadcastReceiver presetReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            if (action.equals("bassbooster.equalizer.bassnotify_widget_preset_update_ui_13")) {
                // Fall back to the first preset when the stored selection is out of range
                EqualizerState.selectedIndex = EqualizerState.selectedIndex >= 0 && EqualizerState.selectedIndex < EqualizerState.presets.size() ? EqualizerState.selectedIndex : 0;
                // For example, with five presets an index of -1 or 5 becomes 0, so a -1 selection
                // is replaced by the first preset here.
                if (tabController != null) {
                    tabController.broadcastSelection();
                }
                if (mainActivity != null) {
                    // The follow-up broadcast is limited with setPackage to this app's package.
                    Intent selectionIntent = new Intent("bassbooster.equalizer.bassnotify_change_preset_sel_item_13");
                    selectionIntent.setPackage(mainActivity.getPackageName());
                    mainActivity.sendBroadcast(selectionIntent);
                }
            } else if (action.equals("bassbooster.equalizer.bassnotify_change_eq_value_13")) {
                if (mainActivity != null) {
                    // Clears the activity's changed flag before reselecting the current tab, then
                    // asks for a band gain update inside this app.
                    mainActivity.setEqualizerChanged(false);
                    if (tabController != null) {
                        tabController.selectTab(EqualizerState.selectedIndex);
                    }
                    Intent bandGainIntent = new Intent("bassbooster.equalizer.bassupdate_band_gain");
                    bandGainIntent.setPackage(mainActivity.getPackageName());
                    mainActivity.sendBroadcast(bandGainIntent);
                }
            }
        }
    };
}
