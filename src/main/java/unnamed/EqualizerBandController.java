/*
 * Drives a row of equalizer bands, each a decibel seek bar plus an on/off switch, and keeps each
 * band's gain in dbValues and its state in enabledFlags, where 1 means on. The constructor builds
 * the rows through createBands and then wires them through bindListeners. refresh and applyPreset
 * load gains and states, either from saved custom settings or from the shared
 * EqualizerState.presets list, and push them into the views. User changes reach
 * listener.onBandChanged, and a band that is off is reported as 0. A released drag is matched
 * against the stored presets to select the matching preset or to switch to custom mode, which is
 * marked by EqualizerState.selectedIndex being -1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import bassbooster.equalizer.bass.R;

import com.fenvaro.eqlibrary.view.EqHorizontalLinearLayoutCompat;

import java.util.Arrays;
import java.util.ConcurrentModificationException;

public class EqualizerBandController extends EqViewHost {
    public EqHorizontalLinearLayoutCompat bandLayout;
    public ViewGroup container;
    public final Context context;

    /**
     * Both view arrays are indexed by band number, whatever order the rows take on screen.
     */
    public DecibelSeekBar[] bandSeekBars;
    public SwitchCompat[] bandSwitches;
    /**
     * A band keeps its last gain here while it is off, so switching it back on restores that gain.
     */
    public int[] dbValues;
    public int[] enabledFlags;
    /**
     * Stays false until refresh's posted runnable has run; before that, seek changes neither
     * update dbValues nor reach the listener.
     */
    public boolean ready = false;
    public TextView[] bandLabels;
    public final EqualizerListener listener;
    /**
     * Lets startEnterAnimation run only once until resetAnimation sets this again.
     */
    public boolean animationPending = true;
    public TranslateAnimation slideAnimation;
    public TranslateAnimation enterAnimation;

    public EqualizerBandController(Context context, ViewGroup container, EqHorizontalLinearLayoutCompat bandLayout, EqualizerListener listener) {
        this.context = context;
        this.container = container;
        this.bandLayout = bandLayout;
        this.listener = listener;
        context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
        init();
    }

    @Override
    public void applyPreset(int id) {
        try {
            // An id of -1 (custom mode), or an id past the end of the list, leaves every bar
            // unchanged.
            if (id >= EqualizerState.presets.size() || id == -1 || EqualizerState.presets.size() == 0)
                return;
            int[] bands = EqualizerState.presets.get(id).getBandGains();
            boolean musicActive = listener.isMusicActive();
            // A preset whose arrays are shorter than the band count throws
            // ArrayIndexOutOfBoundsException, which is caught below, so the earlier bands stay
            // updated and the later ones do not.
            for (int i = 0; i < EqBands.getBandCount(); i++) {
                // While music plays the bar's current value is moved, otherwise its set value, so the
                // two cases update the bars in different ways.
                if (musicActive) {
                    bandSeekBars[i].setCurrentDBValue(bands[i]);
                } else {
                    bandSeekBars[i].setDBValue(bands[i]);
                }
            }
            // copyValues gets the preset's gains and dbValues, which is the array that the switch
            // listener and savePreset later read.
            copyValues(bands, dbValues);
            int[] enabledCharArray = EqualizerState.presets.get(id).getBandStates();
            copyValues(enabledCharArray, enabledFlags);

            for (int i = 0; i < EqBands.getBandCount(); i++) {
                // A switch fires its OnCheckedChangeListener only when its state actually flips,
                // so each flipped band also runs updateBandState and listener.onPresetUpdated.
                bandSwitches[i].setChecked(enabledCharArray[i] == 1);
            }

            ThemeConfig theme = EqualizerState.theme;
            for (int i = 0; i < EqBands.getBandCount(); i++) {
                // The bars are enabled and coloured only after all switches are set, so the final
                // look follows the preset and not the order of the switch callbacks.
                bandSeekBars[i].setEnable(enabledCharArray[i] == 1);
                bandSeekBars[i].setProgressAnimated(theme.getEqScheduleBackground(), enabledCharArray[i] == 1);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int[] getDbValues() {
        return dbValues;
    }

    @Override
    public int[] getEnabledFlags() {
        return enabledFlags;
    }

    @Override
    public void refresh(boolean customMode) {
        // Custom settings take priority over any preset, and selectedIndex -1 records that no
        // preset is selected.
        if (AudioSettings.isCustom(context)) {
            copyValues(AudioSettings.getEqualizerBands(context), dbValues);
            copyValues(AudioSettings.getToggles(context), enabledFlags);
            EqualizerState.selectedIndex = -1;
        } else if (EqualizerState.presets != null && !EqualizerState.presets.isEmpty()) {
            int current = EqualizerState.selectedIndex;
            int total = EqualizerState.presets.size();
            // The index is clamped to the first preset when it is out of range; for example, 5
            // with 3 presets, or -1, becomes 0.
            EqualizerState.selectedIndex = (current < 0 || current >= total) ? 0 : current;

            copyValues(EqualizerState.presets.get(EqualizerState.selectedIndex).getBandGains(), dbValues);
            copyValues(EqualizerState.presets.get(EqualizerState.selectedIndex).getBandStates(), enabledFlags);
        }

        // The arrays above are filled at once, but the views are set later on the view's message
        // queue, so callers such as restore can read dbValues before the bars change.
        container.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < EqBands.getBandCount(); i++) {
                    // In customMode each bar is set to 0 and the loaded gain is passed to
                    // setInitDbValue; otherwise the gain is set on the bar directly.
                    if (customMode) {
                        bandSeekBars[i].setDBValue(0);
                        bandSeekBars[i].setInitDbValue(dbValues[i]);
                    } else {
                        bandSeekBars[i].setDBValue(dbValues[i]);
                    }
                    bandSwitches[i].setChecked(enabledFlags[i] == 1);
                }

                // On the first refresh ready is still false while the bars are set, so any
                // progress callbacks those setters cause are ignored.
                ready = true;
                listener.onValuesLoaded();
            }
        });
    }

    @Override
    public void updateEnabled(Boolean state, Boolean enabled) {
        ThemeConfig theme = EqualizerState.theme;
        // state and enabled are Boolean objects; a null value throws NullPointerException when it
        // is unboxed.
        if (state) {
            for (int i = 0; i < EqBands.getBandCount(); i++) {
                bandSwitches[i].setEnabled(true);
            }
        } else {
            for (int i = 0; i < EqBands.getBandCount(); i++) {
                bandSwitches[i].setEnabled(false);
            }
        }

        for (int i = 0; i < EqBands.getBandCount(); i++) {
            bandSwitches[i].setBackgroundResource(theme.getOnOffDrawable());
        }
        // A bar is active only when both arguments are true and its band is on; state true with
        // enabled false leaves the switches usable but every bar disabled.
        boolean active = enabled && state;
        for (int i = 0; i < EqBands.getBandCount(); i++) {
            bandSeekBars[i].setEnable(active && enabledFlags[i] == 1);
            bandSeekBars[i].setProgressInstant(theme.getEqScheduleBackground(), active && enabledFlags[i] == 1);
        }
    }

    @Override
    public void createBands() {
        // Every array is sized from EqBands.getBandCount(); the other methods index by band and assume
        // these lengths.
        bandSeekBars = new DecibelSeekBar[EqBands.getBandCount()];
        bandSwitches = new SwitchCompat[EqBands.getBandCount()];
        dbValues = new int[EqBands.getBandCount()];
        enabledFlags = new int[EqBands.getBandCount()];
        // Clearing the layout first means that calling createBands again replaces the rows instead
        // of adding a second set.
        bandLayout.removeAllViews();

        if (AppSettings.getInstance().getSupported()) {
            // Rows are inserted at position count-1-i, so the order on screen is reversed; with 5
            // bands, band 4 sits at position 0 and band 0 at position 4.
            for (int i = EqBands.getBandCount() - 1; i >= 0; i--) {
                ViewGroup layout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.eq_lib_item_layout, null);
                layout.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -1));
                // The item layout must hold the seek bar as child 0 and the switch as child 1, or
                // these casts throw ClassCastException.
                bandSeekBars[i] = (DecibelSeekBar) layout.getChildAt(0);
                bandSeekBars[i].setTag(i);
                bandSeekBars[i].setLabelColor(Color.parseColor("#919AB5"));
                bandSwitches[i] = (SwitchCompat) layout.getChildAt(1);
                bandLayout.addView(layout, EqBands.getBandCount() - 1 - i);
            }
        } else {
            // Without support, band i is placed at position i, so the order on screen matches the
            // band index.
            for (int i = 0; i < EqBands.getBandCount(); i++) {
                ViewGroup layout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.eq_lib_item_layout, null);
                layout.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -1));
                bandSeekBars[i] = (DecibelSeekBar) layout.getChildAt(0);
                bandSeekBars[i].setTag(i);
                bandSeekBars[i].setLabelColor(Color.parseColor("#919AB5"));
                bandSwitches[i] = (SwitchCompat) layout.getChildAt(1);
                bandLayout.addView(layout, i);
            }
        }
    }

    @Override
    public void bindListeners() {
        for (int i = 0; i < EqBands.getBandCount(); i++) {
            // The anonymous listeners capture this final copy of the loop index.
            final int index = i;

            bandSeekBars[i].setOnSeekBarChangeListener(new DecibelSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTracking() {
                    listener.onBandSeekStart();
                }

                @Override
                public void onProgressChanged(int dbValue, boolean touching, boolean released) {
                    if (ready) {

                        dbValues[index] = dbValue;
                        // A band that is off is reported as 0, but its dragged gain is still
                        // stored in dbValues for when it is switched back on.
                        listener.onBandChanged(index, enabledFlags[index] != 1 ? 0 : dbValue);
                        // A preset match is checked only for user changes, which savePreset also
                        // limits to released.
                        if (touching) savePreset(released);
                    }
                }
            });
            // Movement events go to onBandSeek, onBandSeekEnd and onBandTouchMove, whose bodies
            // here are empty.
            bandSeekBars[i].setOnMovingChangeListener(new DecibelSeekBar.OnMovingChangeListener() {
                @Override
                public void onMoving(float x, float top, float center, float bottom) {
                    onBandTouchMove(x, top, center, bottom);
                }

                @Override
                public void onMovingAt(int dbValue, float x, float y) {
                    onBandSeek(index, dbValue, x, y);
                }

                @Override
                public void onMovingEnd() {
                    onBandSeekEnd();
                }
            });
            bandSwitches[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ThemeConfig theme = EqualizerState.theme;
                    
                    if (isChecked) {
                        enabledFlags[index] = 1;
                        // Switching a band on restores its stored gain from dbValues.
                        bandSeekBars[index].setDBValue(dbValues[index]);
                        bandSeekBars[index].setEnable(true);
                        bandSeekBars[index].setProgressInstant(theme.getEqScheduleBackground(), true);
                        if (ready)
                            listener.onBandChanged(index, dbValues[index]);
                    } else {
                        enabledFlags[index] = 0;
                        bandSeekBars[index].setEnable(false);
                        bandSeekBars[index].setProgressInstant(theme.getEqScheduleBackground(), false);
                        if (ready)
                            listener.onBandChanged(index, 0);
                    }
                    // This runs even before ready, so switches flipped by refresh or applyPreset
                    // also write their state to the selected preset.
                    updateBandState(index, isChecked);
                    listener.onPresetUpdated();
                }
            });
        }
    }


    @Override
    public void init() {
        createBands();
        bindListeners();
    }

    @Override
    public void restore() {
        // refresh copies the values at once and only posts the view updates, so the loop below
        // reports the freshly loaded values before the bars show them.
        refresh(true);
        if (dbValues == null || enabledFlags == null) return;
        for (int i = 0; i < dbValues.length; i++) {
            // Each band that is off is sent to the listener as 0, the same rule the seek and
            // switch listeners follow.
            listener.onBandChanged(i, enabledFlags[i] == 1 ? dbValues[i] : 0);
        }
    }

    @Override
    public void startEnterAnimation() {
        // Runs only on API 28 or newer, only when support is on, and only once while
        // animationPending holds.
        if (Build.VERSION.SDK_INT >= 28 && AppSettings.getInstance().getSupported() && animationPending) {
            if (AnimationSettings.Instance.isRtl()) {
                // In RTL the container scrolls to its right end, which is the layout width minus
                // the container width.
                container.scrollTo(bandLayout.getWidth() - container.getWidth(), 0);
            } else {
                container.scrollTo(0, 0);
            }
            // This zero-length animation, held by fill-after, shifts the band layout one container
            // width off screen, to the left in LTR and to the right in RTL.
            enterAnimation = new TranslateAnimation(0, AnimationSettings.Instance.isRtl() ? container.getWidth() : -container.getWidth(), 0, 0);
            enterAnimation.setDuration(0L);
            enterAnimation.setFillAfter(true);
            enterAnimation.setInterpolator(new AccelerateInterpolator());

            enterAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // When the jump ends, a 1500 ms decelerating slide brings the layout back from
                    // that offset to 0.
                    slideAnimation = new TranslateAnimation(AnimationSettings.Instance.isRtl() ? container.getWidth() : -container.getWidth(), 0, 0, 0);
                    slideAnimation.setDuration(1500L);
                    slideAnimation.setFillAfter(true);
                    slideAnimation.setInterpolator(new DecelerateInterpolator());
                    bandLayout.setAnimation(slideAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            bandLayout.setAnimation(enterAnimation);
            animationPending = false;
        }
    }

    @Override
    public void resetAnimation() {
        // Re-arming the flag is what lets startEnterAnimation play again.
        animationPending = true;
        startEnterAnimation();
    }

    @Override
    public void release() {

    }

    public void onBandSeek(int index, int dbValue, float x, float y) {
    }

    public void onBandSeekEnd() {
    }

    public void onBandTouchMove(float x, float top, float center, float bottom) {
    }

    public void savePreset(boolean released) {
        if (released) {
            try {
                // Presets are matched by comparing strings from Arrays.toString, such as "[0, 3,
                // -2]", so two arrays match only if every gain and the length are equal.
                String value = Arrays.toString(dbValues);
                // The shared preset list is replaced by a fresh load before the search, so the
                // match uses stored data and not the list in memory.
                EqualizerState.presets = new EqualizerDataHolder(context).loadPresets();
                int matchIndex = 0;
                boolean exists = false;
                // The first equal preset wins; when none matches, the loop ends with matchIndex
                // equal to the list size.
                for (; matchIndex < EqualizerState.presets.size(); matchIndex++) {
                    if (value.equals(Arrays.toString(EqualizerState.presets.get(matchIndex).getBandGains()))) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    listener.onCustomPresetStart();
                    // Without a match, the switch to custom mode runs on a new thread after 200
                    // ms, so these listener calls and the broadcast happen off the calling thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200L);
                                listener.onPresetUpdated();
                                EqualizerState.selectedIndex = -1;
                                listener.refreshPresets();
                                AudioSettings.setEqualizerPosition(context, EqualizerState.selectedIndex);
                                context.sendBroadcast(new Intent("bassbooster.equalizer.bassnotify_widget_preset_update_13")
                                        .setPackage(context.getPackageName()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    // The previous index is kept so that onPresetChanged receives both the old and
                    // the new selection.
                    int lastPos = EqualizerState.selectedIndex;
                    EqualizerState.selectedIndex = matchIndex;
                    listener.onPresetChanged(lastPos, matchIndex);
                    AudioSettings.setEqualizerPosition(context, EqualizerState.selectedIndex);
                    context.sendBroadcast(new Intent("bassbooster.equalizer.bassnotify_widget_preset_update_13")
                            .setPackage(context.getPackageName()));
                }
                // This runs on the calling thread in both branches; without a match,
                // refreshPresets runs again from the thread after it sets selectedIndex to -1.
                listener.refreshPresets();
            } catch (ConcurrentModificationException e) {
                e.printStackTrace();
                DebugLog.debug(e.getMessage());
            }

        }
    }

    public void updateBandState(int position, boolean enabled) {
        try {
            // In custom mode there is no preset to update, so nothing is saved and no message is
            // shown.
            if (EqualizerState.selectedIndex == -1) return;
            if (EqualizerState.selectedIndex >= EqualizerState.presets.size()) {
                Toast.makeText(context, R.string.fail, Toast.LENGTH_SHORT).show();
                return;
            }
            if (EqualizerState.selectedIndex < EqualizerState.presets.size() && EqualizerState.selectedIndex > -1) {
                int presetId = EqualizerState.presets.get(EqualizerState.selectedIndex).getId();
                EqualizerDataHolder dataHolder = new EqualizerDataHolder(context);
                // A result above 0 counts as a successful save; any other result shows the fail
                // message.
                int result = dataHolder.saveBandState(presetId, enabled ? 1 : 0, position);
                if (result > 0) {
                    // A copy of enabledFlags is stored on the preset, so a later preset copied
                    // into enabledFlags leaves it as it is.
                    EqualizerState.presets.get(EqualizerState.selectedIndex).setBandStates(enabledFlags.clone());
                } else {
                    Toast.makeText(context, R.string.fail, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // An index error prints the stack trace and shows the same fail message as a failed
            // save.
            e.printStackTrace();
            Toast.makeText(context, R.string.fail, Toast.LENGTH_SHORT).show();
        }
    }

}
