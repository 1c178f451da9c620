/*
 * Base activity that answers BoostView.BoostListener calls through its abstract loudness methods
 * and takes over the hardware volume keys. onCreate() builds a VolumeController. onKeyDown()
 * registers it on first use, then sets the music volume one step up or down. onPause(), onStop()
 * and onDestroy() unregister it, and onDestroy() also drops it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

public abstract class BaseVolumeActivity extends BaseActivity implements BoostView.BoostListener {
    public VolumeController volumeController;
    public boolean volumeKeysEnabled = true;

    public abstract int getLoudnessGain(Context context);

    public abstract MarqueeStyle createMarqueeStyle();

    public abstract void saveLoudnessGain(Context context, int level);
  public abstract void saveLoudnessEnabled(Context context, boolean enabled);

    public abstract int getMaxLoudnessGain();

    public abstract boolean isLoudnessEnabled(Context context);

    public abstract void applyLoudnessGain(int level);

    public abstract boolean isLoudnessSupported();

    public abstract void applyLoudnessEnabled(boolean enabled);

    public void setVolumeKeysEnabled(boolean enabled) {
        this.volumeKeysEnabled = enabled;
    }

    /**
     * Each listener method passes straight through to its abstract counterpart with the same
     * arguments.
     */
    @Override
    public boolean isLoudSupported() {
        return this.isLoudnessSupported();
    }

    @Override
    public int getMaxBoost() {
        return this.getMaxLoudnessGain();
    }

    @Override
    public MarqueeStyle getMarqueeStyle() {
        return this.createMarqueeStyle();
    }

    @Override
    public boolean getLoudEnabled(Context context) {
        return this.isLoudnessEnabled(context);
    }

    @Override
    public int getBoostLevel(Context context) {
        return this.getLoudnessGain(context);
    }

    @Override
    public void onBoostChanged(int level) {
        this.applyLoudnessGain(level);
    }

    @Override
    public void onLoudEnabledChanged(boolean enabled) {
        this.applyLoudnessEnabled(enabled);
    }

    @Override
    public void setLoudValue(Context context, int level) {
        this.saveLoudnessGain(context, level);
    }

    @Override
    public void setLoudEnabled(Context context, boolean enabled) {
        this.saveLoudnessEnabled(context, enabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If construction throws IllegalStateException, the controller stays null and onKeyDown()
        // then returns false for every key.
        try {
            this.volumeController = new VolumeController();
        } catch (IllegalStateException e) {
            DebugLog.error(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.volumeController != null) {
            this.volumeController.unregister(this);
            // Nulling the controller makes the later key handling skip all volume work.
            this.volumeController = null;
        }
    }

    // Volume keys are routed through the volume controller instead of the system handler.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // With no controller, or with keys disabled, the event is reported as unhandled without
        // calling super.
        if (this.volumeController != null && this.volumeKeysEnabled) {
            AudioManager audioService =
                    (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
            if (audioService == null) {
                return false;
            } else {
                int currentVolume =
                        audioService.getStreamVolume(AudioManager.STREAM_MUSIC);
                int newVolume;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_VOLUME_UP:
                        // Registration happens on a key press because onPause() and onStop()
                        // unregister the controller.
                        if (!this.volumeController.isRegistered()) {
                            this.volumeController.register(this, this);
                        }
                        newVolume = currentVolume + 1;
                        this.volumeController.setVolume(this, 1, newVolume, this);
                        return true;
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                        if (!this.volumeController.isRegistered()) {
                            this.volumeController.register(this, this);
                        }
                        newVolume = currentVolume - 1;
                        // Clamped at zero, so pressing down at volume 0 gives -1, which is set
                        // back to 0.
                        if (newVolume < 0) {
                            newVolume = 0;
                        }
                        this.volumeController.setVolume(this, 1, newVolume, this);
                        return true;
                    default:
                        // Keys other than volume up and down get the default handling.
                        return super.onKeyDown(keyCode, keyEvent);
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.volumeController != null) {
            this.volumeController.unregister(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.volumeController != null) {
            this.volumeController.unregister(this);
        }
    }
}
