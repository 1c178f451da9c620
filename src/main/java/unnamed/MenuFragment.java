/*
 * Inflates fragment_menu and keeps its three switches in step with EqualizerState, the
 * setting_preference file and the host MainActivity. onCreateView seeds each switch from shared
 * state before attaching listeners, then wires the quit button and the gift list. The visualizer
 * and ten-band listeners act only on real presses, so setPermissionGranted and onEqualizerReset
 * can call setChecked without saving or broadcasting anything. The public refresh methods check
 * that the view or switch exists before touching it, except onDrawerChanged, which needs an
 * attached context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bassbooster.equalizer.bass.R;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

/**
 * The side menu: the visualizer, vibration and ten-band switches, the promoted apps, and leaving the app.
 */
public class MenuFragment extends Fragment {
    public SwitchCompat visualizerSwitch;
    public SwitchCompat vibrationSwitch;
    public SwitchCompat tenBandSwitch;
    public final GiftListAdapter giftAdapter = new GiftListAdapter();
    public View root;

    public static MenuFragment create() {
        return new MenuFragment();
    }

    private MainActivity host() {
        return (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_menu, container, false);
        visualizerSwitch = root.findViewById(R.id.isVisualizer);
        vibrationSwitch = root.findViewById(R.id.isVibration);
        tenBandSwitch = root.findViewById(R.id.isChangedTen);
        visualizerSwitch.setChecked(EqualizerState.visualizerEnabled);
        vibrationSwitch.setChecked(EqualizerState.vibrationEnabled);
        // Runs before any listener is attached, so this first setChecked triggers nothing.
        onEqualizerReset();
        // The ten-band equalizer runs on DynamicsProcessing (Android 9) and is offered from Android 10.
        root.findViewById(R.id.ll_changed_ten).setVisibility(Build.VERSION.SDK_INT >= 29 ? View.VISIBLE : View.GONE);
        visualizerSwitch.setOnCheckedChangeListener((button, checked) -> {
            // isPressed screens out setChecked calls made by code, so only a user tap changes
            // state, saves and tells the host.
            if (!button.isPressed()) return;
            EqualizerState.visualizerEnabled = checked;
            save("is_visualizer", checked);
            host().handleVisualizerSwitch(checked);
        });
        vibrationSwitch.setOnCheckedChangeListener((button, checked) -> {
            // This listener has no isPressed check, so any change, tapped or set by code, updates
            // the state and the is_vibration preference.
            EqualizerState.vibrationEnabled = checked;
            save("is_vibration", checked);
        });
        tenBandSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            if (button.isPressed()) {
                // Only broadcasts the choice; onEqualizerReset sets the switch's shown state from
                // AppSettings.
                EqualizerNotificationService.BandChangeSender.sendTenBandChanged(requireContext(), checked);
            }
        });
        root.findViewById(R.id.img_tab_quit).setOnClickListener(v -> AppHelper.exit(host(), true));
        RecyclerView gifts = root.findViewById(R.id.gift_list);
        gifts.setLayoutManager(new LinearLayoutManager(getContext()));
        gifts.setAdapter(giftAdapter);
        // The package name is looked up by position at tap time, not captured when the listener is
        // created.
        giftAdapter.setListener((view, position) -> openStorePage(giftAdapter.getItem(position).getPackageName()));
        // root is already assigned here, so both null checks pass and the first background colour
        // and gift badge are applied.
        refresh();
        refreshGiftState();
        return root;
    }

    private void save(String key, boolean value) {
        requireContext().getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /** The record-audio permission was granted or refused: the visualizer can only be on with it. */
    public void setPermissionGranted(boolean granted) {
        if (visualizerSwitch != null) {
            // Shown on only when the permission and the saved choice both allow it.
            // visualizerEnabled itself is left unchanged, so a later grant brings the saved choice
            // back.
            visualizerSwitch.setChecked(granted && EqualizerState.visualizerEnabled);
        }
    }

    /** The band layout changed. */
    public void onEqualizerReset() {
        if (tenBandSwitch != null) {
            tenBandSwitch.setChecked(AppSettings.getInstance().getSupported());
        }
    }

    public void updateMusicState(MainActivity activity) {
        activity.refreshVisualizer();
    }

    private void openStorePage(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // With no app that handles market links, the tap is only logged.
            DebugLog.warn("no app store for " + packageName);
        }
    }

    /** The promoted apps, with the gift badge that shows until the app is paid for. */
    public void refreshGiftState() {
        giftAdapter.setItems(AppHelper.getAppList());
        if (root != null) {
            root.findViewById(R.id.menu_tv_badge).setVisibility(AppHelper.isPurchased(getContext()) ? View.GONE : View.VISIBLE);
        }
    }

    /** The theme changed. */
    public void refresh() {
        if (root != null && EqualizerState.theme != null) {
            root.setBackgroundColor(EqualizerState.theme.getSlideBackgroundColor());
        }
    }

    /** The drawer opened. */
    public void onDrawerChanged() {
        onEqualizerReset();
        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so this checks the first of
        // MainActivity's record permissions.
        setPermissionGranted(requireContext().checkSelfPermission(MainActivity.recordPermissions[0]) == 0);
    }
}
