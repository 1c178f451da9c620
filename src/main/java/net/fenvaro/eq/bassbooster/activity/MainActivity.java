/*
 * Hosts the equalizer screen and the side menu, binds to the equalizer service, and passes each UI
 * change to it through IEqualizerService, logging and dropping RemoteExceptions. onCreate calls
 * setupReceiversAndService, which builds the views and fragments in initViews, registers a
 * broadcast receiver, binds the service and may preload an interstitial. The state copy from
 * service to fragment waits until both a service connection (pendingApply) and a window focus
 * change (windowFocused) have happened, then runs applyPendingState, which leads into the
 * record-audio permission flow. Service broadcasts are routed to the two fragments by
 * EqualizerReceiver, and onDestroy unbinds, unregisters, frees the ads and saves the theme index.
 */
package net.fenvaro.eq.bassbooster.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.InflateException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import bassbooster.equalizer.bass.R;

import com.fenvaro.marquee.MarqueeSweepGradientView;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.fenvaro.eq.bassbooster.widget.SwitchWidgetVisual;

import unnamed.ActionNames;
import androidx.core.app.ActivityCompat;
import unnamed.SystemBarHelper;
import unnamed.AdManager;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppHelper;
import unnamed.BannerUtils;
import unnamed.LoudnessVolumeActivity;
import androidx.core.content.ContextCompat;
import unnamed.DebugLog;
import unnamed.EqualizerFragment;
import unnamed.EqualizerSettingsBuilder;
import unnamed.EqualizerState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.IEqualizerService;
import unnamed.MarqueeStyle;
import unnamed.MarqueeStyleBuilder;
import unnamed.MediaItem;
import unnamed.MenuFragment;
import unnamed.NativeAdFactory;
import unnamed.NetworkUtils;
import unnamed.PlayerCallbacks;
import unnamed.ServiceBinder;
import unnamed.ThemeConfig;

public class MainActivity extends LoudnessVolumeActivity implements PlayerCallbacks {
    /**
     * Set in onCreate after the layout is inflated and cleared first thing in onDestroy, so it is
     * null before creation and after destruction.
     */
    public static MainActivity instance;
    public DrawerLayout drawerLayout = null;
    public MarqueeSweepGradientView sweepView;
    public LinearLayout contentLayout;
    public LinearLayout adContainer;
    public LinearLayout adLayout;
    public EqualizerFragment equalizerFragment;
    public IEqualizerService musicService = null;
    public MenuFragment menuFragment = null;
    /**
     * Set by a service connection and by a theme result, and cleared only inside applyPendingState
     * once the window has focus too.
     */
    public boolean pendingApply = false;
    /**
     * Set to true on every focus change, gain or loss; nothing in this class sets it back to
     * false.
     */
    public boolean windowFocused = false;
    public boolean musicActive = true;
    /**
     * True only for a creation without saved state, or after markFirstLaunch; request code 56
     * refreshes the tabs only while it is true.
     */
    public boolean firstLaunch = true;
    public boolean equalizerChanged = false;

    public AdView adView;
    /**
     * The receiver and the service connection each hold the activity through a WeakReference, so a
     * registration cannot keep a destroyed activity reachable.
     */
    public BroadcastReceiver eqReceiver = new EqualizerReceiver(this);
    public StateChangeListener stateListener;
    public ServiceBinder.ServiceHandle serviceBinding;
    public Handler handler = new Handler();
    /**
     * The lambda reads the equalizerFragment field when it runs, so it reaches whatever fragment
     * is current 200 ms after handleVisualizerSwitch posts it.
     */
    public Runnable stopVisualizerTask = () -> equalizerFragment.stopVisualizer();

    /**
     * Every permission request in this class uses this one-entry array with request code 1, which
     * is the only code onRequestPermissionsResult handles.
     */
    public static final String[] recordPermissions = {"android.permission.RECORD_AUDIO"};
    public ServiceConnection serviceConnection = new MusicServiceConnection(this);

    public static class EqualizerReceiver extends BroadcastReceiver {
        public final WeakReference<MainActivity> activityRef;

        public EqualizerReceiver(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Each branch compares a known action with equals on the constant side, so a null action
         * matches none and the broadcast is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            MainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            String action = intent.getAction();
            if (ActionNames.ActionIds.getInstance(activity).getExitActionKey().equals(action)) {
                DebugLog.info("EXIT_ACTION");
                activity.finish();
            } else if ("eq_switch_action13".equals(action)) {
                activity.syncVisualizerState(false, true);
            } else if ("eq_init_switch_action13".equals(action)) {
                activity.resetVisualizerState();
            } else if (ActionNames.ActionIds.getPlayStateAction(context).equals(action)) {
                // A missing extra counts as not playing, so the fragment gets onVisualizerStart
                // rather than updateVisualizerPlaying.
                boolean isPlaying = intent.getBooleanExtra("isPlaying", false);
                if (activity.equalizerFragment != null) {
                    if (isPlaying) {
                        Log.v("TAGF", "openVisualizer_4");
                        activity.equalizerFragment.updateVisualizerPlaying();
                    } else {
                        activity.equalizerFragment.onVisualizerStart();
                    }
                }
            } else if (ActionNames.ActionIds.getInstance(activity).getPresetChangedAction().equals(action)) {
                if (activity.equalizerFragment != null) {
                    activity.equalizerFragment.resetVolume();
                }
            } else if (ActionNames.ActionIds.getInstance(activity).getBassChangedAction().equals(action)) {
                if (activity.equalizerFragment != null) {
                    activity.equalizerFragment.resetBands();
                }
            } else if (ActionNames.ActionIds.getInstance(activity).getVirtualizerChangedAction().equals(action)) {
                if (activity.equalizerFragment != null) {
                    activity.equalizerFragment.pauseBands();
                }
            } else if (ActionNames.ActionIds.getInstance(context).getBandModeChangedAction().equals(action)) {
                if (activity.menuFragment != null) {
                    activity.menuFragment.onEqualizerReset();
                }
                if (activity.equalizerFragment != null) {
                    activity.equalizerFragment.resetEqualizer();
                }
            }
        }
    }

    public final void handlePermissionsResult(Activity host, String[] permissions, int[] grantResults) {
        // Explain the first denied permission, then sync the UI with the current grants
        int i = 0;
        while (true) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED; the scan stops at the first
            // other value and shows one dialog for it. For example grantResults {0, -1} shows the
            // dialog for permissions[1], and an empty array shows none.
            if (i >= grantResults.length) {
                break;
            } else if (grantResults[i] == 0) {
                i++;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.promotion_tips));
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setMessage(getString(R.string.permission_tip));
                // Copied into a final local so the click listener can index permissions after the
                // loop has moved on.
                final int index = i;
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After a permanent denial the rationale check returns false and the
                        // system will not prompt again, so the user is sent to this app's settings
                        // page with code 99, and onActivityResult asks again on return.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(host, permissions[index])) {
                            dialog.dismiss();
                            MainActivity activity = MainActivity.this;
                            activity.startActivityForResult(activity.getAppSettingsIntent(), 99);
                            return;
                        }
                        dialog.dismiss();
                        Log.v("TAGF", "checkAndRequestPermission1");
                        requestMissingPermissions(host, recordPermissions, 1);
                    }
                });
                builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel leaves the UI in the denied state, the same pair of calls the
                        // denied branch below makes.
                        if (MainActivity.this.menuFragment != null) {
                            MainActivity.this.menuFragment.setPermissionGranted(false);
                        }
                        if (MainActivity.this.equalizerFragment != null) {
                            MainActivity.this.equalizerFragment.onVisualizerStart();
                        }
                    }
                });
                // Not cancelable, so the dialog ends only through one of the two buttons, each of
                // which updates the fragments.
                builder.setCancelable(false);
                builder.create().show();
                break;
            }
        }
        // Runs straight after the dialog is shown, not after it closes, and checks the real
        // current grants instead of grantResults.
        List<String> permissionsList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
        // All requested permissions are granted, so the menu is marked granted and the visualizer
        // moves to its playing state.
        if (permissionsList.isEmpty()) {
            if (menuFragment != null) {
                menuFragment.setPermissionGranted(true);
            }
            Log.v("TAGF", "openVisualizer_3");
            if (equalizerFragment != null) {
                equalizerFragment.updateVisualizerPlaying();
                return;
            }
            return;
        }
        if (menuFragment != null) {
            menuFragment.setPermissionGranted(false);
        }
        if (equalizerFragment != null) {
            equalizerFragment.onVisualizerStart();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle extras;
        super.onActivityResult(requestCode, resultCode, data);
        if (equalizerFragment != null) {
            // The banner helper sees request codes only while an equalizer fragment exists.
            BannerUtils.handleActivityResult(this, requestCode);
        }
        // 99 is the code used to open the app settings page from the permission dialog, so coming
        // back triggers a new check and request.
        if (requestCode == 99) {
            Log.v("TAGF", "checkAndRequestPermission2");
            requestMissingPermissions(this, recordPermissions, 1);
        }
        // extras is assigned inside the condition, and the && chain reads it only after the
        // request and result codes match; a true cancel extra skips the rebuild.
        if (requestCode == 55 && resultCode == NewSelectThemeActivity.RESULT_THEME && (extras = data.getExtras()) != null && !extras.getBoolean(NewSelectThemeActivity.EXTRA_CANCEL, false)) {
            // The new fragment gets the service state on the next applyPendingState, which needs a
            // window focus change to run.
            pendingApply = true;
            FragmentManager fm = getSupportFragmentManager();
            // The field points at the new fragment from here on, so broadcasts and later calls
            // reach it and not the one it replaces.
            equalizerFragment = EqualizerFragment.newInstance();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.contentLayout, equalizerFragment);
            ft.commit();
            ThemeConfig themeConfig = EqualizerState.theme;
            int brightColor = themeConfig.getBrightColor();
            // Alpha 112 of 255, about 44% opaque, with the bright color's RGB: a bright color of
            // 0xFFFF0000 gives 0x70FF0000.
            int translucentColor = Color.argb(112, Color.red(brightColor), Color.green(brightColor), Color.blue(brightColor));
            EqualizerSettingsBuilder settingsBuilder = new EqualizerSettingsBuilder();
            settingsBuilder.setPreamp(themeConfig.getMainBackgroundColor());
            settingsBuilder.setReverb(brightColor);
            settingsBuilder.setMidrange(brightColor);
            settingsBuilder.setBass(themeConfig.getSecondaryColor());
            settingsBuilder.setTreble(translucentColor);
            settingsBuilder.build();
        }
        // Code 56 refreshes the tab layout only while firstLaunch is true.
        if (requestCode == 56 && firstLaunch) {
            if (equalizerFragment != null) {
                equalizerFragment.refreshTabLayout();
            }
        }
        if (requestCode == 57) {
            if (equalizerFragment != null) {
                equalizerFragment.updateMusicActiveState();
            }
            if (menuFragment != null) {
                menuFragment.updateMusicState(this);
            }
        }
        if (requestCode == 69) {
            if (equalizerFragment != null) {
                equalizerFragment.updateGiftDotVisibility();
            }
            if (menuFragment != null) {
                menuFragment.refreshGiftState();
            }
        }
        // AppHelper receives every result after the local handling above.
        AppHelper.onActivityResult(this, requestCode, resultCode);
    }

    @Override
    public void onBackPressed() {
        // An open start drawer is closed and the back press is consumed.
        // Otherwise the banner helper decides, and exiting only happens through its callback.
        boolean marqueeVisible = true;
        // A NullPointerException, for example from a drawer or sweep view that initViews never
        // found, is logged and the back press does nothing.
        try {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
            try {
                // Any state other than VISIBLE, INVISIBLE or GONE alike, is passed to the helper
                // as not visible.
                if (sweepView.getVisibility() != View.VISIBLE) {
                    marqueeVisible = false;
                }
                BannerUtils.handleBackPressed(this, marqueeVisible, new BannerUtils.BackPressCallback() {
                    @Override
                    public void onBackPressed() {
                        AppHelper.exit(MainActivity.this, true);
                    }
                });
            } catch (InflateException e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DebugLog.debug("savedInstanceState=" + (savedInstanceState == null));
        // Read before super.onCreate, so it reflects only whether the system passed saved state.
        firstLaunch = savedInstanceState == null;
        super.onCreate(savedInstanceState);
        DebugLog.trace();
        // A NullPointerException anywhere in setup is logged and the activity stays open with
        // whatever was built before the failure.
        try {
            setContentView(R.layout.activity_main);
            SystemBarHelper.Instance.setTransparentBars(this);
            instance = this;
            EqualizerState.setupAppearance(this);
            // Builds views and fragments, registers the receiver and binds the service before the
            // app list is loaded, so onAppListLoaded can reach the fragments.
            setupReceiversAndService();
            AppHelper.setAppListPath(this, "/MediaAppList.xml");
            AppHelper.loadAppList(this, this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        DebugLog.trace();
    }

    @Override
    public void onDestroy() {
        // Cleared before any teardown, so code that reads the static field during the rest of
        // onDestroy already sees null.
        instance = null;
        // The widget update broadcast is limited to this app's own package.
        sendBroadcast(new Intent(SwitchWidgetVisual.ACTION_UPDATE).setPackage(getPackageName()));
        // Stored in the same preference file as isFirstPermission; apply writes asynchronously, so
        // onDestroy does not wait on the disk.
        SharedPreferences.Editor editor = getSharedPreferences("setting_preference", MODE_PRIVATE).edit();
        editor.putInt("system_theme", EqualizerState.themeIndex);
        editor.apply();
        // A null binding means the bind failed in setupReceiversAndService, so there is nothing to
        // unbind.
        if (serviceBinding != null) {
            ServiceBinder.unbindFromService(serviceBinding);
        }
        unregisterReceiver(eqReceiver);
        // The ad is destroyed before its containers are emptied and released.
        if (adView != null)
            adView.destroy();
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        if (adLayout != null) {
            adLayout.removeAllViews();
            adLayout = null;
        }
        // Static ad and helper state is released before the superclass finishes the destroy.
        AppHelper.release();
        BannerUtils.clear();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the only code this class requests with, so results for other codes go only to
        // the superclass.
        if (1 == requestCode) {
            handlePermissionsResult(this, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume marks music active again, whatever setMusicActive set while the activity was
        // away.
        musicActive = true;
        // Listener and resume ad sit in separate try blocks, so a failure in the listener cannot
        // stop the resume ad check.
        try {
            if (stateListener != null) {
                stateListener.onStateChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (AppHelper.shouldShowOnResume()) {
                AppHelper.showOnResume(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Whichever comes second, the service connection or the first focus change, is the one
        // that makes applyPendingState do its work.
        windowFocused = true;

        applyPendingState();
    }

    @Override
    public void applyLoudnessGain(int gain) {
        DebugLog.debug("setLoudnessGain_i=" + gain);
        if (equalizerFragment != null) {
            equalizerFragment.setSliderValue(gain);
        }
        if (musicService != null) {
            try {
                musicService.setLoudnessGain(gain);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isLoudnessSupported() {
        return false;
    }

    @Override
    public boolean isLoudnessEnabled(Context context) {
        if (musicService != null) {
            try {
                return musicService.isEqualizerEnabled();
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public MarqueeStyle createMarqueeStyle() {
        ThemeConfig themeConfig = EqualizerState.theme;
        if (themeConfig != null) {
            MarqueeStyleBuilder styleBuilder = new MarqueeStyleBuilder();
            styleBuilder.setStartColor(themeConfig.getMarqueeStartColor());
            styleBuilder.setCenterColor(themeConfig.getMarqueeCenterColor());
            styleBuilder.setEndColor(themeConfig.getMarqueeEndColor());
            styleBuilder.setSeekDefaultColor(getResources().getColor(R.color.color_marquee_seek_default));
            styleBuilder.setSeekHighlightColor(getResources().getColor(android.R.color.white));
            return styleBuilder.build();
        }
        return null;
    }

    @Override
    public void applyLoudnessEnabled(boolean enabled) {
    }

    @Override
    public void saveLoudnessEnabled(Context context, boolean enabled) {
    }

    @Override
    public boolean onAppListLoaded(ArrayList<MediaItem> appList) {
        AppHelper.setAppList(appList);
        AppHelper.saveAppList(this);
        boolean networkAvailable = true;
        try {
            networkAvailable = NetworkUtils.isNetworkAvailable(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (networkAvailable) {
            if (menuFragment != null) {
                menuFragment.refreshGiftState();
            }
            if (equalizerFragment != null) {
                equalizerFragment.updateGiftDotVisibility();
            }
        }
        return true;
    }

    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public boolean isMusicActive() {
        return musicActive;
    }

    public String getSongName() {
        // Falls back to the literal "unknow" when the service is unbound or the remote call fails;
        // getArtist follows the same pattern.
        if (musicService != null) {
            try {
                return musicService.getSongName();
            } catch (RemoteException e) {
                e.printStackTrace();
                return "unknow";
            }
        }
        return "unknow";
    }

    public String getArtist() {
        if (musicService != null) {
            try {
                return musicService.getArtist();
            } catch (RemoteException e) {
                e.printStackTrace();
                return "unknow";
            }
        }
        return "unknow";
    }

    public void setStateListener(StateChangeListener listener) {
        stateListener = listener;
    }

    public void hideAdContainer() {
        // Needs adLayout, which onDestroy sets to null.
        adLayout.removeAllViews();
        adLayout.setVisibility(View.GONE);
    }

    public void refreshMenu() {
        // Needs menuFragment, which initViews creates.
        menuFragment.refresh();
    }

    public void setBannerVisibility(boolean showBanner) {
        BannerUtils.setMarqueeVisible(this, sweepView, showBanner);
    }

    public void applyBannerVisibility(boolean showBanner) {
        BannerUtils.applyMarqueeVisible(this, sweepView, showBanner);
    }

    public void refreshVisualizerState() {
        if (equalizerFragment != null) {
            equalizerFragment.stopPlayback();
        }
    }

    /**
     * This and the following setters pass values straight to the service and quietly do nothing
     * while it is unbound; remote failures are only logged.
     */
    public void setBassBoostStrength(int strength) {
        if (musicService != null) {
            try {
                musicService.setBassBoostStrength(strength);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setLoudnessGain(int gain) {
        if (musicService != null) {
            try {
                musicService.setLoudnessGain(gain);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setVirtualizerStrength(int strength) {
        if (musicService != null) {
            try {
                musicService.setVirtualizerStrength(strength);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setBandGain(int band, int gain) {
        if (musicService != null) {
            try {
                musicService.setBandGain(band, gain);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void updateLevelsAndNotification(int bassBoost, int virtualizer) {
        if (musicService != null) {
            try {
                musicService.updateLevelsAndNotification(bassBoost, virtualizer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setMusicActive(boolean musicActive) {
        this.musicActive = musicActive;
    }

    /** While a control is touched the side menu stays shut, so a drag can't pull it out. */
    public void setDrawerUnlocked(boolean unlocked) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(unlocked ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /** Whether the bands have changed since the preset screen last reported. */
    public void setEqualizerChanged(boolean changed) {
        equalizerChanged = changed;
    }

    public void toggleEqualizer() {
        try {
            if (musicService != null) {
                musicService.toggleEqualizer();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void updateWidgets() {
        try {
            if (musicService != null) {
                musicService.updateWidgets();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag to true again, so the tabs refresh when the preset screen returns.
     */
    public void markFirstLaunch() {
        firstLaunch = true;
    }

    public void updateDrawerState(boolean drawerVisible) {
        // The drawer state goes directly to the inherited volume key switch.
        setVolumeKeysEnabled(drawerVisible);
    }

    public void refreshVisualizer() {
        if (equalizerFragment != null) {
            equalizerFragment.updateWidgetState();
        }
    }

    public void initViews() {
        // These lookups sit outside the try block, so a missing view leaves the field null rather
        // than being caught here.
        sweepView = findViewById(R.id.mainSweView);
        adLayout = findViewById(R.id.ll_main_adLayout);
        contentLayout = findViewById(R.id.ll_main_content);
        try {
            menuFragment = MenuFragment.create();
            equalizerFragment = EqualizerFragment.newInstance();
            // Both fragments go in one transaction; commit is asynchronous, so neither is attached
            // when initViews returns.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.menuLayout, menuFragment);
            transaction.replace(R.id.contentLayout, equalizerFragment);
            transaction.commit();
            drawerLayout = findViewById(R.id.drawer);
            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    // Every drawer opening tells the menu fragment, which relies on menuFragment
                    // having been created above.
                    menuFragment.onDrawerChanged();
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The banner and the background are set up even if fragment setup failed, but they need
        // adLayout and contentLayout to have been found.
        loadBannerAd();
        applyThemeBackground();

    }

    public final Intent getAppSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's own name opens the system details page for this app,
        // where permissions can be granted.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        return intent;
    }

    public static class MusicServiceConnection implements ServiceConnection {
        public final WeakReference<MainActivity> activityRef;

        public MusicServiceConnection(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Does nothing if the activity has been collected.
            MainActivity activity = activityRef.get();
            if (activity != null) {
                // Stub.asInterface turns the raw binder into the service interface that all the
                // pass-through methods use.
                activity.musicService = IEqualizerService.Stub.asInterface(service);
                // Marks state as pending and tries to apply it now; if the window has not had a
                // focus change yet, onWindowFocusChanged finishes the job.
                activity.pendingApply = true;
                activity.applyPendingState();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            MainActivity activity = activityRef.get();
            if (activity != null) {
                // Clearing the field makes the setters no-ops and the getters fall back until a
                // new connection arrives.
                activity.musicService = null;
            }
        }
    }

    /**
     * Only permissions not yet granted are requested. If any are missing, the UI goes to the
     * denied state before the system prompt and the answer comes back through
     * onRequestPermissionsResult with requestCode. If RECORD_AUDIO is already granted, the list
     * stays empty, no prompt appears and the visualizer goes straight to its playing state.
     */
    public final void requestMissingPermissions(Activity host, String[] permissions, int requestCode) {
        List<String> permissionsList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
        if (!permissionsList.isEmpty()) {
            String[] permissionArray = new String[permissionsList.size()];
            for (int i = 0; i < permissionsList.size(); i++) {
                permissionArray[i] = permissionsList.get(i);
            }
            if (menuFragment != null) {
                menuFragment.setPermissionGranted(false);
            }
            if (equalizerFragment != null) {
                equalizerFragment.onVisualizerStart();
            }
            ActivityCompat.requestPermissions(host, permissionArray, requestCode);
            return;
        }
        if (menuFragment != null) {
            menuFragment.setPermissionGranted(true);
        }
        Log.v("TAGF", "openVisualizer_2");
        if (equalizerFragment != null) {
            equalizerFragment.updateVisualizerPlaying();
        }
    }

    /**
     * The first call ever requests once and records it. After that, requests only happen when
     * the visualizer is on (EqualizerState.visualizerEnabled).
     */
    public void checkAndRequestPermission() {
        SharedPreferences preferences = getSharedPreferences("setting_preference", MODE_PRIVATE);
        // A missing key reads as true, so a fresh install counts as the first call.
        if (preferences.getBoolean("isFirstPermission", true)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isFirstPermission", false);
            editor.apply();
            Log.v("TAGF", "checkAndRequestPermission4");
            requestMissingPermissions(this, recordPermissions, 1);
        } else if (EqualizerState.visualizerEnabled) {
            Log.v("TAGF", "checkAndRequestPermission5");
            requestMissingPermissions(this, recordPermissions, 1);
        }
    }

    public final void applyPendingState() {
        if (pendingApply && windowFocused) {
            DebugLog.trace();
            // Cleared before the service calls, so a failed read is not retried on the next focus
            // change.
            pendingApply = false;
            boolean equalizerEnabled = false;
            boolean bound = false;
            boolean active = false;
            boolean musicPlaying = false;
            // A null service throws here too, and that is caught; the fragment is then restored
            // with all four flags false.
            try {
                equalizerEnabled = musicService.isEqualizerEnabled();
                bound = musicService.isBound();
                active = musicService.isActive();
                musicPlaying = musicService.isMusicPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (equalizerFragment != null) {
                equalizerFragment.restoreState(equalizerEnabled, bound, active, musicPlaying);
            }
            // Permission handling runs only after the fragment holds the service state.
            checkAndRequestPermission();
        }
    }

    public void applyThemeBackground() {
        // Paints the content area with the theme's main background color, the same value the theme
        // rebuild uses as the preamp setting.
        contentLayout.setBackgroundColor(EqualizerState.theme.getMainBackgroundColor());
    }

    public final void setupReceiversAndService() {
        try {
            // Views and fragments exist before the receiver is registered, so early broadcasts
            // find their targets.
            initViews();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("eq_switch_action13");
            intentFilter.addAction("eq_init_switch_action13");
            intentFilter.addAction(ActionNames.ActionIds.getInstance(this).getExitActionKey());
            intentFilter.addAction(ActionNames.ActionIds.getPlayStateAction(this));
            intentFilter.addAction(ActionNames.ActionIds.getInstance(this).getPresetChangedAction());
            intentFilter.addAction(ActionNames.ActionIds.getInstance(this).getBassChangedAction());
            intentFilter.addAction(ActionNames.ActionIds.getInstance(this).getVirtualizerChangedAction());
            intentFilter.addAction(ActionNames.ActionIds.getInstance(this).getBandModeChangedAction());

            try {
                // RECEIVER_NOT_EXPORTED keeps other apps from reaching this receiver; a
                // registration failure is only logged.
                registerReceiver(eqReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {
                e.printStackTrace();
            }

            serviceBinding = ServiceBinder.bindToService(this, serviceConnection);
            // A null handle means the bind failed. finish only schedules closing, so the
            // interstitial check below still runs.
            if (serviceBinding == null) {
                Toast.makeText(this, R.string.app_error, Toast.LENGTH_SHORT).show();
                finish();
            }

            // The interstitial is preloaded only when AppHelper does not skip it and none is
            // loaded yet.
            if (!AppHelper.shouldSkipInterstitialAd(this) && !AdManager.getInstance().isAdLoaded()) {
                AdManager.getInstance().loadAd(this, 4, false);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public final void resetVisualizerState() {
        // Shows the equalizer as disabled without asking the service.
        if (equalizerFragment != null) {
            equalizerFragment.setEqualizerEnabled(false);
        }
    }

    public void handleVisualizerSwitch(Boolean requestPermission) {
        // The Boolean is unboxed here and both fragments are used without null checks, so it needs
        // a non-null value and an initialized activity.
        if (requestPermission) {
            Log.v("TAGF", "checkAndRequestPermission3");
            requestMissingPermissions(this, recordPermissions, 1);
        } else {
            menuFragment.setPermissionGranted(requestPermission);
            Log.v("TAGF", "openVisualizer_5");
            equalizerFragment.updateVisualizerPlaying();
            // Removing before posting keeps a single pending stop, so quick repeated switches stop
            // the visualizer 200 ms after the last one.
            handler.removeCallbacks(stopVisualizerTask);
            handler.postDelayed(stopVisualizerTask, 200L);
        }
    }

    public void syncVisualizerState(boolean justBound, boolean isInit) {
        // Defaults to enabled when the service is unbound or the call throws, and the fragment is
        // updated either way, which needs it to exist.
        boolean enabled = true;
        try {
            if (musicService != null) {
                enabled = musicService.isEqualizerEnabled();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        equalizerFragment.setEqualizerEnabled(enabled);
    }

    /**
     * Called from onResume on the listener set through setStateListener.
     */
    public interface StateChangeListener {
        void onStateChanged();
    }

    public void loadBannerAd() {
        // A null container means no banner is shown; otherwise it goes into adLayout and the
        // loaded AdView is kept so onDestroy can destroy it.
        adContainer = NativeAdFactory.Provider.createAdLayout(this);
        if (adContainer != null) {
            adLayout.addView(adContainer);
            adView = AdManager.getInstance().loadBanner(this, adContainer);
        }
    }

}
