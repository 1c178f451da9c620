package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import bassbooster.equalizer.bass.R;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

/**
 * The side menu: the visualizer, vibration and ten-band switches, and leaving the app.
 */
public class MenuFragment extends Fragment {
    public SwitchCompat visualizerSwitch;
    public SwitchCompat vibrationSwitch;
    public SwitchCompat tenBandSwitch;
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
        onEqualizerReset();
        // The ten-band equalizer runs on DynamicsProcessing (Android 9) and is offered from Android 10.
        root.findViewById(R.id.ll_changed_ten).setVisibility(Build.VERSION.SDK_INT >= 29 ? View.VISIBLE : View.GONE);
        visualizerSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (!button.isPressed()) return;
            EqualizerState.visualizerEnabled = checked;
            save("is_visualizer", checked);
            host().handleVisualizerSwitch(checked);
        });
        vibrationSwitch.setOnCheckedChangeListener((button, checked) -> {
            EqualizerState.vibrationEnabled = checked;
            save("is_vibration", checked);
        });
        tenBandSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            if (button.isPressed()) {
                EqualizerNotificationService.BandChangeSender.sendTenBandChanged(requireContext(), checked);
            }
        });
        root.findViewById(R.id.img_tab_quit).setOnClickListener(v -> AppHelper.exit(host(), true));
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

    /** The gift badge shows until the app is paid for. */
    public void refreshGiftState() {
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
        setPermissionGranted(requireContext().checkSelfPermission(MainActivity.recordPermissions[0]) == 0);
    }
}
