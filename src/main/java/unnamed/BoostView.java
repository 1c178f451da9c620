/*
 * A floating panel that shows and controls the music stream volume and a boost level, and hides
 * itself 3000 ms after the last interaction. Callers pass a BoostListener to bind, which looks up
 * the child views, reads the current volume and boost state, and then applies the listener's
 * colors. That order matters: refresh needs the found views and creates the handler, and
 * applyTheme reads the bar's enabled state that refresh sets. Volume changes go straight to
 * AudioManager, while the boost value and its on/off state are read from and written through the
 * listener. Seek bar releases, clicks, user toggles and updateVolume all restart one shared
 * delayed hide task.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import bassbooster.equalizer.bass.R;

import java.lang.ref.WeakReference;

public class BoostView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public AppCompatCheckBox cb_home_enable_loud;
    public Context context;
    /**
     * Last music volume read from or sent to AudioManager. Muting from the icon leaves it
     * unchanged, so a second tap can restore it.
     */
    public int currentVolume;
    /**
     * Null until refresh runs, and every use is guarded, so hide scheduling is simply skipped
     * before then.
     */
    public Handler handler;
    public HideRunnable hideTask;
    public ImageView iv_home_more_loud;
    public ImageView iv_home_more_volume;
    public BoostListener listener;
    /**
     * Stream maximum read in refresh and used as the volume bar's range.
     */
    public int maxVolume;
    public SeekBar sb_home_more_loud;

    /**
     * Supplies the boost state and receives the user's changes. Every use of it is null-checked,
     * so the view also runs without one, using 10000 as the boost maximum.
     */
    public interface BoostListener {
        int getBoostLevel(Context context);

        boolean getLoudEnabled(Context context);

        int getMaxBoost();

        MarqueeStyle getMarqueeStyle();


        boolean isLoudSupported();

        void onBoostChanged(int progress);

        void onLoudEnabledChanged(boolean enabled);

        void setLoudEnabled(Context context, boolean enabled);

        void setLoudValue(Context context, int value);
    }

    /**
     * Holds the view weakly so a pending delayed hide doesn't keep a discarded view reachable. If
     * the view is gone, running it does nothing.
     */
    public static final class HideRunnable implements Runnable {
        public final WeakReference<BoostView> viewRef;

        public HideRunnable(BoostView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            BoostView view = viewRef.get();
            if (view != null) {
                view.setVisibility(View.GONE);
                if (view.handler != null) {
                    // Clears any other queued posting of the view's current hide task once the
                    // panel is hidden.
                    view.handler.removeCallbacks(view.hideTask);
                }
            }
        }
    }

    /**
     * Boost bar listener: the label follows every progress change, the listener hears user drags
     * live, and the value is stored only when the drag ends.
     */
    public SeekBar.OnSeekBarChangeListener loudSeekListener =
            new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (tv_loud_volume != null) {
                        // Example: progress 2500 with the 10000 fallback shows 25%.
                        int max = listener != null ? listener.getMaxBoost() : 10000;
                        tv_loud_volume.setText(formatPercent(progress, max));
                    }
                    // setProgress calls from refresh and updateVolume arrive with fromUser false,
                    // so only real drags are reported back.
                    if (fromUser) {
                        int boost = seekBar.getProgress();
                        if (listener != null)
                            listener.onBoostChanged(boost);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Cancels the pending hide so the panel stays open for the whole drag.
                    if (handler != null)
                        handler.removeCallbacks(hideTask);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        // On release the final position is stored with setLoudValue before
                        // onBoostChanged reports it.
                        if (getContext() != null)
                            listener.setLoudValue(getContext(), seekBar.getProgress());
                        listener.onBoostChanged(seekBar.getProgress());
                    }
                    if (handler != null) {
                        // Removing before posting keeps a single pending hide, so the panel closes
                        // 3000 ms after the last release rather than after an earlier one.
                        handler.removeCallbacks(hideTask);
                        handler.postDelayed(hideTask, 3000);
                    }
                }
            };

    /**
     * Volume bar listener: user drags set the music stream volume at every step, not only on
     * release.
     */
    public SeekBar.OnSeekBarChangeListener volumeSeekListener =
            new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label also follows programmatic changes, such as setProgress in refresh,
                    // updateVolume and the mute toggle.
                    if (tv_view_volume != null)
                        tv_view_volume.setText(VolumeFormat.Companion.format(progress));
                    if (fromUser) {
                        currentVolume = progress;
                        // Volume 0 switches to the muted icon. A newly set image carries no tint,
                        // so the content color is applied again below.
                        if (currentVolume == 0) {
                            iv_home_more_volume.setImageResource(ResourceIds2.home_more_volume_none);
                        } else {
                            iv_home_more_volume.setImageResource(ResourceIds2.home_more_volume);
                        }
                        if (theme != null) {
                            int contentColor = theme.getContentColor();
                            ImageView iv = iv_home_more_volume;
                            DrawableCompat.setTint(iv.getDrawable(), contentColor);
                            iv.setImageDrawable(iv.getDrawable());
                        }
                        // Flags 0 sets no AudioManager flag such as FLAG_SHOW_UI, so the system
                        // volume UI isn't requested.
                        showVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (handler != null)
                        handler.removeCallbacks(hideTask);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Sends the final position again on release. This is skipped when refresh has
                    // not yet fetched the AudioManager.
                    if (audioManager != null) {
                        currentVolume = seekBar.getProgress();
                        showVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    }
                    if (handler != null) {
                        handler.removeCallbacks(hideTask);
                        handler.postDelayed(hideTask, 3000);
                    }
                }
            };

    /**
     * Null until refresh. While it is null, updateVolume returns early and the volume release does
     * nothing.
     */
    public AudioManager audioManager;

    public SeekBar sb_view_volume;

    public TextView tv_loud_volume;

    public TextView tv_view_volume;

    public TextView tv_horn_loud;

    public TextView tv_home_more_loud;

    public CardView cv_root_view;

    /**
     * Null until applyTheme gets a style from the listener. While it is null, icon tinting is
     * skipped and the boost bar uses resource colors.
     */
    public MarqueeStyle theme;

    public BoostView(Context context) {
        this(context, null);
    }

    public BoostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view but finds no children. bindViews does that, so the view
     * fields stay null until bind.
     */
    public BoostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_boost, this);
        this.context = context;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Drops every pending message on this view's handler, including the hide task, so
            // nothing runs after the view leaves the window.
            handler.removeCallbacksAndMessages(null);
        }
    }

    
    /**
     * Finds the child views and attaches the listeners. It reads listener, so the listener must be
     * set first, as bind does. Below API 19 the boost controls and both value labels are never
     * looked up and stay null.
     */
    public final void bindViews() {
        cv_root_view = findViewById(ViewIds2.cv_boost_root);
        iv_home_more_volume = findViewById(ViewIds2.iv_home_more_volume);
        iv_home_more_volume.setOnClickListener(this);
        sb_view_volume = findViewById(ViewIds2.seek_bar);
        sb_view_volume.setOnSeekBarChangeListener(volumeSeekListener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            iv_home_more_loud = findViewById(ViewIds2.img_home_more_loud);
            iv_home_more_loud.setOnClickListener(this);
            sb_home_more_loud = findViewById(ViewIds2.sb_home_more_loud);
            sb_home_more_loud.setOnSeekBarChangeListener(loudSeekListener);
            tv_view_volume = findViewById(ViewIds2.tv_volume_value);
            tv_loud_volume = findViewById(ViewIds2.tv_boost_value);
            cb_home_enable_loud = findViewById(ViewIds2.cb_home_enable_loud);
            cb_home_enable_loud.setOnCheckedChangeListener(this);
            // With no listener the boost controls stay usable. Only a listener reporting no
            // support hides the checkbox and disables both it and the boost icon.
            if (listener != null && !listener.isLoudSupported()) {
                cb_home_enable_loud.setVisibility(View.GONE);
                cb_home_enable_loud.setEnabled(false);
                iv_home_more_loud.setEnabled(false);
            }
        }
        tv_horn_loud = findViewById(ViewIds2.tv_home_more_volume);
        tv_home_more_loud = findViewById(ViewIds2.tv_home_more_loud);
        View vi_top = findViewById(ViewIds2.vi_top);
        View vi_bottom = findViewById(ViewIds2.vi_bottom);
        // Touching either spacer view hides the panel at once and cancels the pending hide.
        // Returning true consumes the touch.
        vi_top.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                setVisibility(View.GONE);
                if (handler != null) {
                    handler.removeCallbacks(hideTask);
                }
                return true;
            }
        });
        vi_bottom.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                setVisibility(View.GONE);
                if (handler != null) {
                    handler.removeCallbacks(hideTask);
                }
                return true;
            }
        });
    }

    /**
     * Copies the live music volume and the listener's boost state into the controls, then builds a
     * new handler and hide task. It uses the volume bar and icon without null checks, so bindViews
     * must have run.
     */
    public void refresh() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Max is set before progress so the progress isn't clamped to the bar's old range.
        // Example: max 15 and volume 9 put the thumb at 9 of 15.
        sb_view_volume.setMax(maxVolume);
        sb_view_volume.setProgress(currentVolume);
        if (tv_view_volume != null) {
            tv_view_volume.setText(VolumeFormat.Companion.format(currentVolume));
        }
        if (currentVolume == 0) {
            iv_home_more_volume.setImageResource(ResourceIds2.home_more_volume_none);
        } else {
            iv_home_more_volume.setImageResource(ResourceIds2.home_more_volume);
        }
        // On the first bind theme is still null here, because applyTheme runs after refresh, so
        // tinting waits for applyTheme.
        if (theme != null) {
            int contentColor = theme.getContentColor();
            ImageView iv = iv_home_more_volume;
            DrawableCompat.setTint(iv.getDrawable(), contentColor);
            iv.setImageDrawable(iv.getDrawable());
        }
        if (Build.VERSION.SDK_INT >= 19) {
            boolean enabled = false;
            if (listener != null)
                enabled = listener.getLoudEnabled(getContext());
            // Only unchecks the box; an enabled state leaves it as it was.
            if (cb_home_enable_loud != null && !enabled) {
                cb_home_enable_loud.setChecked(false);
            }
            int level = 0;
            if (listener != null)
                level = listener.getBoostLevel(getContext());
            if (sb_home_more_loud != null) {
                // Fallback range when there is no listener. Boost levels are taken as progress on
                // this scale.
                int max = 10000;
                if (listener != null)
                    max = listener.getMaxBoost();
                sb_home_more_loud.setMax(max);
                sb_home_more_loud.setProgress(level);
                // Colors and enables the bar from the enabled flag, which applyTheme later reads
                // back through isEnabled.
                setSbHomeMoreLoud(enabled);
                if (tv_loud_volume != null) {
                    max = 10000;
                    if (listener != null)
                        max = listener.getMaxBoost();
                    tv_loud_volume.setText(formatPercent(level, max));
                }
            }
            if (iv_home_more_loud != null) {
                iv_home_more_loud.setImageResource(enabled ? ResourceIds2.home_more_boost : ResourceIds2.home_more_boost_none);
                if (theme != null) {
                    ImageView iv = iv_home_more_loud;
                    DrawableCompat.setTint(iv.getDrawable(), theme.getContentColor());
                    iv.setImageDrawable(iv.getDrawable());
                }
            }
        }
        // Handler with no arguments binds to the calling thread's Looper, so refresh must run on a
        // thread that has one, such as the main thread.
        handler = new Handler();
        hideTask = new HideRunnable(this);
    }

    public void bind(BoostListener boostListener) {
        listener = boostListener;
        bindViews();
        refresh();
        applyTheme();
    }
    

    public final String formatPercent(int value, int max) {
        // Percentage of value over max, truncated. For example, 2500 of 10000 gives 25%. When max is 0 the
        // float result is infinite or NaN, and the int cast turns that into a huge number or 0.
        int percent = (int) (((value * 1.0f) / (max * 1.0f)) * 100);
        try {
            // %1$d%% prints the int followed by a literal percent sign, so 25 becomes 25%.
            return String.format("%1$d%%", percent);
        } catch (Exception e) {
            e.printStackTrace();
            return "0%";
        }
    }

    /**
     * Requires refresh to have set audioManager. A SecurityException from the volume change is
     * printed, and the volume stays as it was.
     */
    public final void showVolume(int stream, int volume, int flags) {
        try {
            audioManager.setStreamVolume(stream, volume, flags);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints the layer at index 1 of the progress drawable active or inactive and enables the bar
     * to match, so a boost that is off can't be dragged. The progress drawable must be a
     * LayerDrawable with at least two layers, or the cast or getDrawable(1) fails.
     */
    private void setSbHomeMoreLoud(boolean enabled) {
        if (sb_home_more_loud != null) {
            LayerDrawable layerDrawable = (LayerDrawable) sb_home_more_loud.getProgressDrawable();
            Drawable drawable = layerDrawable.getDrawable(1);
            if (theme != null) {
                int color = enabled ? theme.getActiveColor() : theme.getInactiveColor();
                drawable.setColorFilter(color, PorterDuff.Mode.SRC);
            } else {
                int color = getResources().getColor(enabled ? R.color.lib_floating_seek_bar_color : R.color.lib_seekbar_bg_disable_color);
                drawable.setColorFilter(color, PorterDuff.Mode.SRC);
            }
            sb_home_more_loud.invalidate();
            sb_home_more_loud.setEnabled(enabled);
        }
    }

    /**
     * Fetches the listener's style and recolors the card, both bars, the checkbox, the labels and
     * the icons. With no listener nothing changes. A null style is stored but applied nowhere.
     */
    public void applyTheme() {
        if (listener != null) {
            theme = listener.getMarqueeStyle();
            // A negative state_checked matches the unchecked state. The rows pair with the colors
            // below, so unchecked takes the inactive color and checked the active one.
            int[][] states = new int[][] {new int[] {-android.R.attr.state_checked},new int[]{android.R.attr.state_checked}};
            if (theme != null) {
                cv_root_view.setCardBackgroundColor(theme.getBackgroundColor());
                if (sb_view_volume != null) {
                    LayerDrawable layerDrawable = (LayerDrawable) sb_view_volume.getProgressDrawable();
                    layerDrawable.getDrawable(1).setColorFilter(theme.getActiveColor(), PorterDuff.Mode.SRC);
                    // Layer 0 gets the track color and layer 1 the active color.
                    layerDrawable.getDrawable(0).setColorFilter(theme.getTrackColor(), PorterDuff.Mode.SRC);
                    sb_view_volume.invalidate();
                }
                if (sb_home_more_loud != null) {
                    LayerDrawable layerDrawable = (LayerDrawable) sb_home_more_loud.getProgressDrawable();
                    Drawable drawable = layerDrawable.getDrawable(1);
                    // Reads the enabled state setSbHomeMoreLoud left, so the boost bar keeps its
                    // on or off color.
                    int color = sb_home_more_loud.isEnabled() ? theme.getActiveColor() : theme.getInactiveColor();
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC);
                    layerDrawable.getDrawable(0).setColorFilter(theme.getTrackColor(), PorterDuff.Mode.SRC);
                    sb_home_more_loud.invalidate();
                }
                int uncheckedColor = theme.getInactiveColor();
                int checkedColor = theme.getActiveColor();
                if (cb_home_enable_loud != null) {
                    CompoundButtonCompat.setButtonTintList(cb_home_enable_loud, new ColorStateList(states, new int[]{uncheckedColor, checkedColor}));
                }
                int contentColor = theme.getContentColor();
                tv_view_volume.setTextColor(contentColor);
                tv_loud_volume.setTextColor(contentColor);
                tv_horn_loud.setTextColor(contentColor);
                tv_home_more_loud.setTextColor(contentColor);
                // Both icons are tinted here, while the other methods tint an icon only after
                // swapping its image.
                ImageView iv = iv_home_more_volume;
                DrawableCompat.setTint(iv.getDrawable(), contentColor);
                iv.setImageDrawable(iv.getDrawable());
                iv = iv_home_more_loud;
                DrawableCompat.setTint(iv.getDrawable(), contentColor);
                iv.setImageDrawable(iv.getDrawable());
            }
        }
    }

    /**
     * Takes a new volume from outside, shows the panel, applies the volume, resyncs the boost
     * controls from the listener, then restarts the hide timer. Before refresh, audioManager is
     * null and only the icon changes.
     */
    public void updateVolume(int volume) {
        currentVolume = volume;
        if (currentVolume == 0) {
            iv_home_more_volume.setImageResource(ResourceIds2.home_more_volume_none);
        } else {
            iv_home_more_volume.setImageResource(ResourceIds2.home_more_volume);
        }
        if (audioManager == null) return;
        setVisibility(View.VISIBLE);
        showVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        sb_view_volume.setProgress(currentVolume);
        DebugLog.debug("updateShow");
        if (Build.VERSION.SDK_INT >= 19) {
            boolean enabled = false;
            if (listener != null)
                enabled = listener.getLoudEnabled(getContext());
            if (cb_home_enable_loud != null) {
                // setChecked here fires onCheckedChanged, but the button isn't pressed, so nothing
                // is written back to the listener.
                cb_home_enable_loud.setChecked(enabled);
            }
            int level = 0;
            if (listener != null)
                level = listener.getBoostLevel(getContext());
            if (sb_home_more_loud != null) {
                // Uses the range set in refresh; the max isn't read again here.
                sb_home_more_loud.setProgress(level);
                setSbHomeMoreLoud(enabled);
                if (tv_loud_volume != null) {
                    int max = 10000;
                    if (listener != null)
                        max = listener.getMaxBoost();
                    tv_loud_volume.setText(formatPercent(level, max));
                }
            }
            if (iv_home_more_loud != null) {
                iv_home_more_loud.setImageResource(enabled ? ResourceIds2.home_more_boost : ResourceIds2.home_more_boost_none);
            }
        }
        // setImageResource above dropped the icon tints. applyTheme restores them along with the
        // bar colors.
        applyTheme();
        if (handler != null) {
            handler.removeCallbacks(hideTask);
            handler.postDelayed(hideTask, 3000);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        DebugLog.debug("buttonView.isPressed()=" + button.isPressed());
        // The isPressed check separates a touch on the box from setChecked calls, so only real
        // touches update the bar, the icon and the listener here.
        if (button.isPressed()) {
            setSbHomeMoreLoud(isChecked);
            if (iv_home_more_loud != null) {
                iv_home_more_loud.setImageResource(isChecked ? ResourceIds2.home_more_boost : ResourceIds2.home_more_boost_none);
                if (theme != null) {
                    ImageView iv = iv_home_more_loud;
                    DrawableCompat.setTint(iv.getDrawable(), theme.getContentColor());
                    iv.setImageDrawable(iv.getDrawable());
                }
            }
            if (listener != null) {
                listener.onLoudEnabledChanged(isChecked);
                listener.setLoudEnabled(getContext(), isChecked);
            }
            if (handler != null) {
                handler.removeCallbacks(hideTask);
                handler.postDelayed(hideTask, 3000);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The volume icon toggles mute, and the boost icon toggles the boost checkbox.
        if (id == ViewIds2.iv_home_more_volume) {
            // Mute toggle example: with currentVolume 7, a tap sets the stream and bar to 0 while
            // currentVolume stays 7, because setProgress arrives with fromUser false. The next tap
            // finds 0 and restores 7. If currentVolume is itself 0, unmuting keeps 0.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                iv_home_more_volume.setImageResource(ResourceIds2.home_more_volume);
                showVolume(AudioManager.STREAM_MUSIC,currentVolume,0);
                sb_view_volume.setProgress(currentVolume);
            } else {
                iv_home_more_volume.setImageResource(ResourceIds2.home_more_volume_none);
                showVolume(AudioManager.STREAM_MUSIC,0,0);
                sb_view_volume.setProgress(0);
            }
            if (theme != null) {
                int contentColor = theme.getContentColor();
                ImageView iv = iv_home_more_volume;
                DrawableCompat.setTint(iv.getDrawable(), contentColor);
                iv.setImageDrawable(iv.getDrawable());
            }
            if (handler != null) {
                handler.removeCallbacks(hideTask);
                handler.postDelayed(hideTask, 3000);
            }
        } else if (id == ViewIds2.img_home_more_loud) {
            if (cb_home_enable_loud != null) {
                // performClick flips the checkbox, and its new state is read back afterwards to
                // drive the bar, the icon and the listener.
                cb_home_enable_loud.performClick();
                boolean isChecked = cb_home_enable_loud.isChecked();
                setSbHomeMoreLoud(isChecked);
                if (iv_home_more_loud != null) {
                    iv_home_more_loud.setImageResource(isChecked ? ResourceIds2.home_more_boost : ResourceIds2.home_more_boost_none);
                    if (theme != null) {
                        ImageView iv = iv_home_more_loud;
                        DrawableCompat.setTint(iv.getDrawable(), theme.getContentColor());
                        iv.setImageDrawable(iv.getDrawable());
                    }
                }
                if (listener != null) {
                    listener.onLoudEnabledChanged(isChecked);
                    listener.setLoudEnabled(getContext(), isChecked);
                }
            }
            if (handler != null) {
                handler.removeCallbacks(hideTask);
                handler.postDelayed(hideTask, 3000);
            }
        }
    }

    /**
     * Stops the pending auto-hide but leaves the panel visible. The next action that posts the
     * task starts a new 3000 ms countdown.
     */
    public void cancelHide() {
        if (handler != null) {
            handler.removeCallbacks(hideTask);
        }
    }
}
