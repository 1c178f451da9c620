/*
 * Runs the equalizer as a sticky Android service that owns the audio effects (band gains, bass
 * boost and virtualizer through AudioEffectsManager, plus a loudness controller) and keeps the
 * notification and three home-screen widgets in step with them. onCreate builds the effects and
 * song-info objects, registers eqReceiver for widget and notification actions, loads presets and
 * stored levels, restores band gains and switches the equalizer on. Each preset, bass or
 * virtualizer change from a broadcast or start intent is applied to the effects, saved through
 * AudioSettings and redrawn through updateNotification and the widgets. Shared mutable state sits
 * in the static EqualizerState (preset list, selected index, theme) and the static instance field.
 * Clients reach the service through ServiceBinder, which holds it only weakly.
 */
package net.fenvaro.eq.bassbooster.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.IBinder;
import android.widget.Toast;

import bassbooster.equalizer.bass.R;

import java.lang.ref.WeakReference;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.widget.PresetsWidget;
import net.fenvaro.eq.bassbooster.widget.SwitchWidget;
import net.fenvaro.eq.bassbooster.widget.SwitchWidgetVisual;

import unnamed.AudioEffectsManager;
import unnamed.MusicInfoReceiverController;
import unnamed.LoudnessController;
import unnamed.DebugLog;
import unnamed.PlayerWhitelist;
import unnamed.EqualizerNotificationService;
import unnamed.IEqualizerService;
import unnamed.SettingsManager;
import unnamed.ActionNames;
import unnamed.EqBands;
import unnamed.AppSettings;
import unnamed.EqualizerOffHandler;
import unnamed.EqualizerState;
import unnamed.EqStatusSender;
import unnamed.AudioSettings;

public class EQService extends EqualizerNotificationService {

    /**
     * Set in onCreate once the effects manager and song-info controller exist, and set back to
     * null in onDestroy, so it is null outside the service's lifetime.
     */
    public static EQService instance;
    /**
     * Created in onCreate. Most methods here use it without a null check, so they must not run
     * before onCreate has built it.
     */
    public AudioEffectsManager equalizer;

    public MusicInfoReceiverController songInfo;
    /**
     * Created in onCreate only after switchEqualizer(true) has run, so it is still null during
     * that call. It may also be released by closeEqualizer while the field stays set. Callers
     * therefore check it for null.
     */
    public LoudnessController slaveController;
    public PlayerWhitelist receiverHelper;

    /**
     * 微件
     */
    public SwitchWidget switchWidget = SwitchWidget.getInstance();
    /**
     * Widget singletons are fetched when the service object is constructed, so they are already
     * set before onCreate runs.
     */
    public SwitchWidgetVisual switchWidgetVisual = SwitchWidgetVisual.getInstance();
    public PresetsWidget presetsWidget = PresetsWidget.getInstance();

    /**
     * These three flags start true. In this class they are only read, by the binder's isBound,
     * isActive and isReady.
     */
    public boolean bound = true;
    public boolean active = true;
    public boolean ready = true;

    /**
     * Built with the service itself. The binder keeps a weak reference back, so a client holding
     * it does not keep the service object reachable.
     */
    public final IBinder binder = new ServiceBinder(this);

    /**
     * Registered in onCreate with a filter listing the same actions. Each branch compares a
     * constant with the action, so a null action matches nothing. Security and runtime exceptions
     * are caught and printed, so a failing branch does not take down the service.
     */
    public BroadcastReceiver eqReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                String action = intent.getAction();

                // Exit clears both switch widgets, removes the notification and stops the service.
                // The releases themselves happen later in onDestroy.
                if (ActionNames.ActionIds.getInstance(EQService.this).getExitAction().equals(action)) {


                    if (switchWidget != null) {
                        switchWidget.clear(EQService.this);
                    }
                    if (switchWidgetVisual != null) {
                        DebugLog.debug("Visu");
                        switchWidgetVisual.clear(EQService.this);
                    }

                    hideNotification();

                    stopSelf();

                } else if (ActionNames.ActionIds.getInstance(context).getSwitchAction().equals(action)) {

                    // Flips the current state: when any part of the effect chain is on, this turns
                    // everything off, and the other way round.
                    switchEqualizer(!equalizer.isTotalEnabled());

                } else if (SwitchWidget.ACTION_UPDATE.equals(action)) {

                    switchWidget.update(EQService.this);

                } else if (SwitchWidgetVisual.ACTION_UPDATE.equals(action)) {
                    DebugLog.debug("Visu");
                    switchWidgetVisual.update(EQService.this);

                } else if (PresetsWidget.ACTION_UPDATE.equals(action)) {

                    presetsWidget.update(EQService.this);

                } else if (SwitchWidgetVisual.ACTION_VISUAL.equals(action)) {
                    // nothing to do for this action

                } else if (ActionNames.ActionIds.getPlayStateAction(context).equals(action)) {
                    switchWidgetVisual.update(EQService.this);
                } else if ("bassbooster.equalizer.bassnotify_widget_preset_update_13".equals(action)) {
                    presetsWidget.update(getApplicationContext());


                } else if (ActionNames.ActionIds.getInstance(EQService.this).getPrevPresetAction().equals(action)) {
                    // previous
                    if (equalizer.isTotalEnabled()) {
                        // Step back with wrap-around. With 10 presets, index 0 becomes -1 and then
                        // 9. A custom index of -1 becomes -2 and also wraps to 9.
                        EqualizerState.selectedIndex = EqualizerState.selectedIndex - 1;
                        EqualizerState.selectedIndex = EqualizerState.selectedIndex < 0 ? EqualizerState.presets.size() - 1 : EqualizerState.selectedIndex;
                        if (MainActivity.instance != null) {
                            // The preset-changed broadcast is sent only while MainActivity has a
                            // live instance, so an open screen can redraw.
                            sendBroadcast(new Intent(ActionNames.ActionIds.getInstance(context).getPresetChangedAction())
                                    .setPackage(getPackageName()));
                        }

                        int[] gains = EqualizerState.presets.get(EqualizerState.selectedIndex).getBandGains();
                        int[] states = EqualizerState.presets.get(EqualizerState.selectedIndex).getBandStates();
                        // Applies the preset band by band. A band whose state is not 1 is set to 0
                        // instead of its stored gain. Both arrays must hold at least
                        // EqBands.getBandCount() entries.
                        for (int i = 0; i < EqBands.getBandCount(); i++) {
                            equalizer.setDynamicsBandGain((short) i, (short) (states[i] == 1 ? gains[i] : 0));
                        }
                        updateNotification();
                        presetsWidget.update(getApplicationContext());
                        // Saves the new position and clears the custom flag, so that restoreBands
                        // reuses this preset on the next start.
                        AudioSettings.setEqualizerPosition(context, EqualizerState.selectedIndex);
                        AudioSettings.setCustom(getApplicationContext(), false);

                    } else {
                        // While the effects are off, the preset index stays unchanged. The user
                        // only gets the off-handler callback and a toast asking them to turn the
                        // equalizer on.
                        EqualizerOffHandler.Companion.onEqualizerOff(getApplicationContext());
                        Toast.makeText(getApplicationContext(), R.string.media_turn_on_equalizer, Toast.LENGTH_SHORT).show();
                    }


                } else if (ActionNames.ActionIds.getInstance(EQService.this).getNextPresetAction().equals(action)) {
                    // next
                    if (equalizer.isTotalEnabled()) {
                        // Step forward with wrap-around. With 10 presets, index 9 becomes 10 and
                        // then 0. From the custom index -1 the next preset is 0.
                        EqualizerState.selectedIndex = EqualizerState.selectedIndex + 1;
                        EqualizerState.selectedIndex = EqualizerState.selectedIndex < EqualizerState.presets.size() ? EqualizerState.selectedIndex : 0;

                        if (MainActivity.instance != null) {
                            sendBroadcast(new Intent(ActionNames.ActionIds.getInstance(context).getPresetChangedAction())
                                    .setPackage(getPackageName()));
                        }

                        int[] gains = EqualizerState.presets.get(EqualizerState.selectedIndex).getBandGains();
                        int[] states = EqualizerState.presets.get(EqualizerState.selectedIndex).getBandStates();
                        for (int i = 0; i < EqBands.getBandCount(); i++) {
                            equalizer.setDynamicsBandGain((short) i, (short) (states[i] == 1 ? gains[i] : 0));
                        }
                        updateNotification();
                        presetsWidget.update(getApplicationContext());
                        AudioSettings.setEqualizerPosition(context, EqualizerState.selectedIndex);
                        AudioSettings.setCustom(getApplicationContext(), false);
                    } else {
                        EqualizerOffHandler.Companion.onEqualizerOff(getApplicationContext());
                        Toast.makeText(getApplicationContext(), R.string.media_turn_on_equalizer, Toast.LENGTH_SHORT).show();
                    }

                } else if (ActionNames.ActionIds.getInstance(EQService.this).getBassDownAction().equals(action)) {

                    if (equalizer.isTotalEnabled()) {
                        /*down*/
                        int down = Math.max(equalizer.getBassBoostStrength() - 10, 0);
                        equalizer.storeBassBoostStrength(down);
                        if (MainActivity.instance != null) {
                            sendBroadcast(new Intent(ActionNames.ActionIds.getInstance(context).getBassChangedAction())
                                    .setPackage(getPackageName()));
                        }
                        updateNotification();

                        // Saves the value read back from the effects manager rather than the local
                        // value, so the stored figure matches what the manager holds.
                        AudioSettings.setBassBoost(context, equalizer.getBassBoostStrength());

                    } else {
                        EqualizerOffHandler.Companion.onEqualizerOff(getApplicationContext());
                        Toast.makeText(getApplicationContext(), R.string.media_turn_on_equalizer, Toast.LENGTH_SHORT).show();
                    }


                } else if (ActionNames.ActionIds.getInstance(EQService.this).getBassUpAction().equals(action)) {

                    if (equalizer.isTotalEnabled()) {

                        /*up*/
                        int up = Math.min(equalizer.getBassBoostStrength() + 10, 1000);
                        equalizer.storeBassBoostStrength(up);

                        if (MainActivity.instance != null) {
                            sendBroadcast(new Intent(ActionNames.ActionIds.getInstance(context).getBassChangedAction())
                                    .setPackage(getPackageName()));
                        }
                        updateNotification();

                        AudioSettings.setBassBoost(context, equalizer.getBassBoostStrength());
                    } else {
                        EqualizerOffHandler.Companion.onEqualizerOff(getApplicationContext());
                        Toast.makeText(getApplicationContext(), R.string.media_turn_on_equalizer, Toast.LENGTH_SHORT).show();
                    }


                } else if (ActionNames.ActionIds.getInstance(EQService.this).getVirtualizerDownAction().equals(action)) {

                    if (equalizer.isTotalEnabled()) {

                        /*down*/
                        int down = Math.max(equalizer.getVirtualizerStrength() - 10, 0);
                        equalizer.storeVirtualizerStrength(down);
                        if (MainActivity.instance != null) {
                            sendBroadcast(new Intent(ActionNames.ActionIds.getInstance(context).getVirtualizerChangedAction())
                                    .setPackage(getPackageName()));
                        }
                        updateNotification();

                        AudioSettings.setVirtualizer(context, equalizer.getVirtualizerStrength());

                    } else {
                        EqualizerOffHandler.Companion.onEqualizerOff(getApplicationContext());
                        Toast.makeText(getApplicationContext(), R.string.media_turn_on_equalizer, Toast.LENGTH_SHORT).show();
                    }

                } else if (ActionNames.ActionIds.getInstance(EQService.this).getVirtualizerUpAction().equals(action)) {

                    if (equalizer.isTotalEnabled()) {

                        /*up*/
                        int up = Math.min(equalizer.getVirtualizerStrength() + 10, 1000);
                        equalizer.storeVirtualizerStrength(up);

                        if (MainActivity.instance != null) {
                            sendBroadcast(new Intent(ActionNames.ActionIds.getInstance(context).getVirtualizerChangedAction())
                                    .setPackage(getPackageName()));
                        }
                        updateNotification();

                        AudioSettings.setVirtualizer(context, equalizer.getVirtualizerStrength());
                    } else {
                        EqualizerOffHandler.Companion.onEqualizerOff(getApplicationContext());
                        Toast.makeText(getApplicationContext(), R.string.media_turn_on_equalizer, Toast.LENGTH_SHORT).show();
                    }
                } else if ("com.kuxun.equalizer.or.musicplayer.close.eq.service".equals(action)) {
                    //应用间通信时接到退出应用的广播
                    DebugLog.debug("收到 EqPlayer.CLOSE_EQ_APP");
                    // Broadcast from another app asking the service to close. closeEqualizer only
                    // switches the effects off; the service keeps running.
                    closeEqualizer();

                } else if ("bassbooster.equalizer.bassupdate_band_gain".equals(action)) {

                    // Re-applies the selected preset's gains with no wrap-around, no saving and no
                    // notification update. With selectedIndex at -1 the list lookup throws, and
                    // the RuntimeException handler below absorbs it.
                    int[] gains = EqualizerState.presets.get(EqualizerState.selectedIndex).getBandGains();
                    int[] states = EqualizerState.presets.get(EqualizerState.selectedIndex).getBandStates();
                    for (int i = 0; i < EqBands.getBandCount(); i++) {
                        equalizer.setDynamicsBandGain((short) i, (short) (states[i] == 1 ? gains[i] : 0));
                    }

                }

            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Pushes both strengths to the effects manager and rebuilds the notification from them. The
     * notification shows each strength divided by 10 with integer division, so 455 becomes 45. It
     * also shows the selected preset's name and an on or off switch icon.
     */
    public final void updateLevelsAndNotification(int bassBoost, int virtualizer) {
        equalizer.setBassBoostStrength(bassBoost);
        equalizer.setVirtualizerStrength(virtualizer);

        int bbValue = bassBoost / 10;
        int vzValue = virtualizer / 10;

        int currentPreset = EqualizerState.selectedIndex;

        // Any index outside the preset list, such as -1 for custom levels, shows the localized
        // custom label instead of a preset name.
        String presetName = (currentPreset >= 0 && currentPreset < EqualizerState.presets.size())
                ? EqualizerState.presets.get(currentPreset).getName()
                : getApplicationContext().getResources().getString(R.string.fenvaro_custom);

        int drawableId;

        // The icon follows the total enabled state. A theme in EqualizerState supplies the
        // drawable; without a theme the built-in switch drawables are used.
        if (equalizer.isTotalEnabled()) {
            if (EqualizerState.theme != null) {
                drawableId = EqualizerState.theme.getEqSwitchOnDrawable();
            } else {
                drawableId = R.drawable.btn_eq_switch01_on;
            }

        } else {
            if (EqualizerState.theme != null) {
                drawableId = EqualizerState.theme.getEqSwitchOffDrawable();
            } else {
                drawableId = R.drawable.btn_eq_switch01_off;
            }

        }

        PendingIntent eqQuickSettingsPendingIntent = null;
        try {
            Intent eqQuickSettingsIntent = new Intent(this, MainActivity.class);
            // Tapping the notification opens MainActivity in a new task. FLAG_IMMUTABLE satisfies
            // the platform rule that PendingIntents state their mutability. If creation throws,
            // null is passed on to the notification.
            eqQuickSettingsPendingIntent = PendingIntent.getActivity(
                    this, 0, eqQuickSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateNotification(presetName, bbValue, vzValue, drawableId, eqQuickSettingsPendingIntent);

    }

    /**
     * Cancels notification id 1 and leaves the foreground state with removal, so no equalizer
     * notification stays visible.
     */
    public void hideNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
        stopForeground(true);
    }

    //////////////////////////////////////////////////////////////////////////

    /**
     * 线控的接收器，用来接收播放器的信息和状态控制.
     */

    public BroadcastReceiver getSongReceiver() {
        // The song-info controller's receiver is registered through PlayerWhitelist in onCreate
        // and unregistered in onDestroy.
        return songInfo.getDataReceiver();
    }


    /**
     * Chooses the starting band gains. In custom mode it loads the stored levels, marks the
     * selection as -1 and zeroes every band whose saved toggle is not 1. Otherwise it copies the
     * selected preset's gains and zeroes its disabled bands. When the mode is not custom and the
     * index is -1, the levels loaded earlier stay as they are.
     */
    public final void restoreBands() {

        if (AudioSettings.isCustom(this)) {

            equalizer.loadBandLevels();

            EqualizerState.selectedIndex = -1;

            int[] prefs = AudioSettings.getToggles(this);

            for (int i = 0; i < EqBands.getBandCount(); i++) {
                if (prefs[i] != 1) {
                    equalizer.getBandGains()[i] = 0;
                }
            }

        } else {


            int[] gains = null;
            int[] bands = null;

            // Only -1 is treated as no selection. Any other index must lie inside the preset list,
            // or the lookup throws.
            if (EqualizerState.selectedIndex != -1) {
                gains = EqualizerState.presets.get(EqualizerState.selectedIndex).getBandGains();
                bands = EqualizerState.presets.get(EqualizerState.selectedIndex).getBandStates();
            }


            if (gains != null && bands != null) {

                equalizer.setBandGains(gains);

                for (int count = 0; count < EqBands.getBandCount(); count++) {
                    if (bands[count] != 1) {
                        equalizer.getBandGains()[count] = 0;

                    }
                }
            }
        }


    }

    public boolean isEqualizerEnabled() {
        return equalizer.isTotalEnabled();
    }

    /**
     * Returns false when the song-info controller was never created, for example when onCreate
     * failed before building it.
     */
    public boolean isPlaying() {
        if (songInfo != null) {
            return songInfo.isPlaying();
        }

        DebugLog.debug("eqSongInfo is null !");
        return false;
    }

    /**
     * 刷新微件显示
     */
    public final void updateWidgets() {
        // Each widget is null-checked on its own, so one missing widget does not stop the others
        // from refreshing.
        if (switchWidget != null) {
            switchWidget.update(this);
        }
        if (switchWidgetVisual != null) {
            switchWidgetVisual.update(this);
        }
        if (presetsWidget != null) {
            presetsWidget.update(this);
        }
    }

    /**
     * AIDL stub handed to bound clients. Only getSongName, getArtist and the two loudness setters
     * check whether the weak reference has been cleared. The other methods call get() directly and
     * throw a NullPointerException once the service object is gone.
     */
    public static class ServiceBinder extends IEqualizerService.Stub {

        public WeakReference<EQService> serviceRef;

        public ServiceBinder(EQService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void toggleEqualizer() {
            serviceRef.get().switchEqualizer(!serviceRef.get().equalizer.isTotalEnabled());
        }

        @Override
        public boolean isMusicPlaying() {
            return serviceRef.get().isPlaying();
        }

        @Override
        public String getSongName() {
            // Falls back to the literal "unknow" when the reference, the service or its song-info
            // controller is missing.
            return serviceRef == null || serviceRef.get() == null || serviceRef.get().songInfo == null ? "unknow" : serviceRef.get().songInfo.getSongName();
        }

        @Override
        public boolean isActive() {
            return serviceRef.get().active;
        }

        @Override
        public boolean isReady() {
            return serviceRef.get().ready;
        }

        @Override
        public boolean isBound() {
            return serviceRef.get().bound;
        }

        @Override
        public boolean isEqualizerEnabled() {
            return serviceRef.get().equalizer.isTotalEnabled();
        }

        @Override
        public String getArtist() {
            return serviceRef == null || serviceRef.get() == null || serviceRef.get().songInfo == null ? "unknow" : serviceRef.get().songInfo.getArtist();
        }

        @Override
        public void updateLevelsAndNotification(int bassBoost, int virtualizer) {
            serviceRef.get().updateLevelsAndNotification(bassBoost, virtualizer);
        }

        @Override
        public void setBandGain(int band, int gain) {
            serviceRef.get().equalizer.setDynamicsBandGain((short) band, (short) gain);
        }

        @Override
        public void setVirtualizerStrength(int strength) {
            serviceRef.get().equalizer.setVirtualizerStrength(strength);
        }

        @Override
        public void setBassBoostStrength(int strength) {
            serviceRef.get().equalizer.setBassBoostStrength(strength);
        }

        @Override
        public void updateWidgets() {

            serviceRef.get().updateWidgets();

        }

        @Override
        public void hideNotification() {
            serviceRef.get().hideNotification();
        }

        @Override
        public void setLoudnessEnabled(boolean enabled) {
            // Reads the reference once into a local, so the null check and the call work on the
            // same object.
            EQService service = serviceRef.get();
            if (service != null) {
                service.slaveController.setEnable(enabled);
            }

        }

        @Override
        public void setLoudnessGain(int gain) {
            EQService service = serviceRef.get();
            if (service != null) {
                service.slaveController.setGain(gain);
            }

        }
    }

    @Override
    public IBinder getBinder() {
        return binder;
    }

    @Override
    public void openEqSlave(boolean isEnable, int type) {
        DebugLog.debug("openEqSlave_isEnable=" + isEnable + "_type=" + type);
        Intent intent = new Intent();
        switch (type) {
            case -1: {

                // 已经是开启状态时直接返回
                if (isEnable) {// 直接设置成on

                    if (equalizer.isAnyEffectEnabled()) {
                        return;
                    }

                }

                DebugLog.info("setEqEffectEnable_isEnable" + isEnable);

                if (isEnable) {
                    this.equalizer.enableEffects();
                } else {
                    this.equalizer.disableEffects();
                }
                DebugLog.trace();
                // 把音效状态设置作为参数传入效果开关操作中
                this.equalizer.setEqEffectEnabled(isEnable);
                if (slaveController != null) {
                    slaveController.setEnable(isEnable);
                }

                switchWidget.update(this);
                switchWidgetVisual.update(this);
                updateNotification();

                intent.setAction("eq_switch_action13");

                try {
                    sendBroadcast(intent.setPackage(getPackageName()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                EqStatusSender.Companion.getInstance().sendEqStatusIfChanged(this, equalizer.isTotalEnabled());

            }
            // Returns after the -1 case, so it never falls through into the band-layout check.
            return;
            case -3:
                DebugLog.info("5/10 changed check");
                // Compares the result of isTenBand with the stored supported flag. Equal values
                // mean the band layout is unchanged and nothing needs reloading.
                boolean changed = isTenBand();

                // 值相等时不需要更改
                if (changed == AppSettings.getInstance().getSupported()) {
                    return;
                }

                DebugLog.info("5/10 changed success");

                // 更改之前保存之前的效果,并存起来
                AudioSettings.setEqualizerBands(this, this.equalizer.getBandGains());
                // 设置档更改,重新读取存储的档
                AppSettings.getInstance().setSupported(changed);
                SettingsManager settings = SettingsManager.INSTANCE;
                settings.setSupportPresets(AppSettings.getInstance().getSupported());
                settings.build();
                AudioSettings.setTenBandChanged(this, changed);

                // Order matters here: reset the levels, reload the presets for the new band count,
                // load the stored levels, then let restoreBands apply the custom or preset gains.
                // The presets must be reloaded before restoreBands looks them up.
                this.equalizer.resetBandLevels();
                EqualizerState.loadPresets(this);
                this.equalizer.loadBandLevels();
                restoreBands();
                // The preference has changed, so this releases the effect of the mode left.
                this.equalizer.disableEffects();

                DebugLog.trace();
                // 把音效状态设置作为参数传入效果开关操作中
                this.equalizer.setEqEffectEnabled(this.equalizer.isTotalEnabled());

                switchWidget.update(this);
                switchWidgetVisual.update(this);
                presetsWidget.update(this);
                // 发送广播，需要刷新view
                Intent bandModeIntent = new Intent(ActionNames.ActionIds.getInstance(this).getBandModeChangedAction());
                sendBroadcast(bandModeIntent.setPackage(getPackageName()));
                break;
        }
    }

    @Override
    public void syncSlaveState() {
        if (slaveController != null) {
            slaveController.setEnable(equalizer.isTotalEnabled());
        }
    }

    @Override
    public void closeEqualizer() {
        DebugLog.trace();
        this.equalizer.setEqEffectEnabled(false);
        this.equalizer.disableEffects();
        switchWidget.update(this);
        switchWidgetVisual.update(this);
        if (slaveController != null) {
            slaveController.release();
        }
        updateNotification();

        if (MainActivity.instance != null) {
            sendBroadcast(new Intent("eq_switch_action13").setPackage(getPackageName()));
        }
        EqStatusSender.Companion.getInstance().sendEqStatusIfChanged(this, false);
    }

    @Override
    public void shutdown() {
        equalizer.releaseAllEffects();

        if (slaveController != null) {
            slaveController.release();
        }

        stopSelf();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (switchWidgetVisual != null) {
            switchWidgetVisual.update(this);

        }
    }

    @Override
    public void onCreate() {
        DebugLog.trace();
        try {
            super.onCreate();

            this.equalizer = new AudioEffectsManager(this);
            this.songInfo = new MusicInfoReceiverController(this, this.equalizer);
            instance = this;
            IntentFilter filter = new IntentFilter();
            filter.addAction(SwitchWidget.ACTION_UPDATE);
            filter.addAction(SwitchWidgetVisual.ACTION_UPDATE);
            filter.addAction(SwitchWidgetVisual.ACTION_VISUAL);
            filter.addAction(ActionNames.ActionIds.getInstance(this).getExitAction());
            filter.addAction(ActionNames.ActionIds.getInstance(this).getSwitchAction());
            filter.addAction(ActionNames.ActionIds.getPlayStateAction(this));
            filter.addAction("bassbooster.equalizer.bassnotify_widget_preset_update_13");
            filter.addAction(ActionNames.ActionIds.getInstance(this).getPrevPresetAction());
            filter.addAction(ActionNames.ActionIds.getInstance(this).getNextPresetAction());
            filter.addAction(ActionNames.ActionIds.getInstance(this).getBassDownAction());
            filter.addAction(ActionNames.ActionIds.getInstance(this).getBassUpAction());

            filter.addAction(ActionNames.ActionIds.getInstance(this).getVirtualizerDownAction());
            filter.addAction(ActionNames.ActionIds.getInstance(this).getVirtualizerUpAction());
            filter.addAction("com.kuxun.equalizer.or.musicplayer.close.eq.service");

            filter.addAction("bassbooster.equalizer.bassupdate_band_gain");


            try {
                // RECEIVER_EXPORTED lets broadcasts from other apps, such as the close-service
                // action, reach this receiver. If registration throws, the error is printed and
                // start-up continues.
                registerReceiver(this.eqReceiver, filter, Context.RECEIVER_EXPORTED);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Presets live in static state that can outlast a service instance in the same
            // process, so they are loaded only when absent or empty.
            if (EqualizerState.presets == null || EqualizerState.presets.size() <= 0) {
                EqualizerState.loadPresets(this);
            }

            this.equalizer.loadBassBoostStrength();
            this.equalizer.loadVirtualizerStrength();
            this.equalizer.loadBandLevels();
            restoreBands();
            EqStatusSender.Companion.getInstance().register(this);

            //确保服务被唤醒
            switchEqualizer(true);

            this.slaveController = new LoudnessController();
            // Starts the loudness controller with the equalizer's state after the forced switch-on
            // and with the gain saved in LoudnessPrefs.
            slaveController.init(equalizer.isTotalEnabled(), LoudnessController.LoudnessPrefs.getGain(this), 0);

            this.songInfo.startPolling();
            this.songInfo.setSessionListener(new MusicInfoReceiverController.SessionListener() {
                @Override
                public void onSessionId(int sessionId) {
                    if (EQService.this.slaveController != null) {
                        // Each new audio session id is passed to the loudness controller together
                        // with the current enabled state, so it can attach to the new session.
                        EQService.this.slaveController.updateSessionId(sessionId, EQService.this.equalizer.isTotalEnabled());
                    }

                }
            });
            this.receiverHelper = new PlayerWhitelist();
            this.receiverHelper.register(this, this.getSongReceiver());
            this.attach(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(this.getApplicationContext(), R.string.service_failure, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sendBroadcast(new Intent(ActionNames.ActionIds.getInstance(this).getExitActionKey()).setPackage(getPackageName()));
        if (this.slaveController != null) {
            this.slaveController.release();
        }

        EqStatusSender.Companion.getInstance().unregister(this);

        if (this.receiverHelper != null && this.songInfo != null) {
            this.receiverHelper.unregister(this, this.songInfo.getDataReceiver());
        }

        this.unregisterReceiver(this.eqReceiver);
        instance = null;
        if (this.songInfo != null) {
            this.songInfo.release();
        }

        if (this.equalizer != null) {
            this.equalizer.releaseAllEffects();
            this.equalizer.disableEffects();
        }

        DebugLog.debug("EQ13_onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.trace();
        if (EqualizerState.presets == null || EqualizerState.presets.size() <= 0) {
            EqualizerState.loadPresets(this);
        }

        String action;
        if (intent == null) {
            action = "";

        } else {
            action = intent.getAction();
        }

        if (ActionNames.ActionIds.getInstance(this).getSwitchAction().equals(action)) {

            switchEqualizer(!equalizer.isTotalEnabled());
        } else if ("bassbooster.equalizer.bass_visual".equals(action)) {
            // The visual widget's action always switches the equalizer on rather than toggling it.
            switchEqualizer(true);

        } else if ("bassbooster.equalizer.bass_preset".equals(action)) {


            try {
                intent.getIntExtra("id", 0);
                // The preset position comes from the "pos" extra and defaults to 0. With 10
                // presets, pos 3 is applied and pos 10 or -1 is ignored. This loop runs over the
                // preset's gain array length rather than EqBands.getBandCount().
                int presetId = intent.getIntExtra("pos", 0);
                intent.getIntArrayExtra("widgetIds");
                if (EqualizerState.presets != null && presetId >= 0 && presetId < EqualizerState.presets.size()) {
                    int[] gains = EqualizerState.presets.get(presetId).getBandGains();
                    int[] states = EqualizerState.presets.get(presetId).getBandStates();
                    for (int i = 0; i < gains.length; ++i) {
                        equalizer.setDynamicsBandGain((short) i, (short) (states[i] == 1 ? gains[i] : 0));
                    }


                    EqualizerState.selectedIndex = presetId;
                    // Saves the position and clears the custom flag, the same way as the next and
                    // previous actions. It then refreshes the presets widget, notifies the UI and
                    // updates the notification.
                    AudioSettings.setEqualizerPosition(this, presetId);
                    AudioSettings.setCustom(this, false);
                    presetsWidget.update(this);
                    this.sendBroadcast((new Intent("bassbooster.equalizer.bassnotify_widget_preset_update_ui_13")).setPackage(this.getPackageName()));
                    updateNotification();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        switchWidget.update(this);
        switchWidgetVisual.update(this);

        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent, which is the case handled above.
        return START_STICKY;
    }

    @Override
    public void updateNotification() {
        // Rebuilds the notification from the strengths the effects manager currently holds,
        // without changing them.
        updateLevelsAndNotification(equalizer.getBassBoostStrength(), equalizer.getVirtualizerStrength());
    }

    /** The system switched between day and night: the notification takes the matching colours. */
    @Override
    public void applyNightMode() {
        updateNotification();
    }

    @Override
    public boolean isEqualizerOn() {
        return equalizer.isTotalEnabled();
    }

    @Override
    public int getSmallIcon() {
        // Drawable used as the notification's small status-bar icon.
        return R.drawable.ic_lib_notification_small_icon;
    }

}
