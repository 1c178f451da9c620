/*
 * Supplies the drawable ids for the band slider's thumb in its normal, disabled and pressed
 * states, and for its track. All four ids come from theme 1's images.
 */
package unnamed;

import bassbooster.equalizer.bass.R;

/**
 * The images of the library's band slider: theme 1's.
 */
public class EqSeekBarResources {
    public static int getNormalThumb() {
        return R.drawable.btn_eq_01_default;
    }

    public static int getDisabledThumb() {
        return R.drawable.btn_eq_01_off;
    }

    public static int getPressedThumb() {
        return R.drawable.btn_eq_01_schedule;
    }

    public static int getTrackBackground() {
        return R.drawable.bg_eq_01_schedule;
    }
}
