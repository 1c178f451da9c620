package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The panel the volume keys bring up over the screen: music volume, and the loudness boost with its switch.
 */
public class VolumeController {
    public BoostView boostView;

    public boolean isRegistered() {
        // True from register until unregister.
        return boostView != null;
    }

    /** Puts the panel, hidden, over the activity's content. */
    public void register(Activity activity, BoostView.BoostListener listener) {
        boostView = new BoostView(activity);
        // Hidden until setVolume shows it.
        boostView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(boostView, params);
        boostView.bind(listener);
    }

    /** Sets the music volume and shows it on the panel, which hides itself again after a while. */
    public void setVolume(Context context, int flags, int volume, BoostView.BoostListener listener) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Clamped to 0..max: with max 15, -2 sets 0 and 20 sets 15.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(volume, max)), flags);
        if (boostView != null) {
            // Shows the level the stream reports after the set, not the requested one.
            boostView.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    public void unregister(Context context) {
        // Works with no panel or an already removed one, so calling twice is harmless.
        if (boostView != null && boostView.getParent() instanceof ViewGroup) {
            ((ViewGroup) boostView.getParent()).removeView(boostView);
        }
        // After this isRegistered() is false and setVolume only changes the volume.
        boostView = null;
    }
}
