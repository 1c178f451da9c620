/*
 * Reads and writes audio effect settings (bass boost, virtualizer strength, equalizer band levels,
 * per-band toggles, preset position and a custom flag) in one private SharedPreferences file. Each
 * equalizer getter and setter asks AppSettings.getInstance().getSupported() for the current mode
 * on every call and builds its key from that answer. As a result, values written in one mode are
 * not seen after the mode flips until it flips back. The bass, virtualizer and ten-band-changed
 * keys are the same in both modes. Every write goes through Editor.apply, which queues the disk
 * write instead of finishing it before the setter returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors over the "setting_preference" store; band, toggle, position and custom keys
 * switch between the 5-band and 10-band sets on the current AppSettings mode.
 */
public class AudioSettings {
    private static final String PREF_SETTING = "setting_preference";

    private static final String KEY_BASS = "lib_bass_boost";
    private static final String KEY_EQ_POSITION = "lib_eq_position";
    private static final String KEY_EQ_POSITION_TEN = "lib_eq_position_ten";
    private static final String KEY_EQ_VALUE_TEN = "lib_equalizer_ten";
    private static final String KEY_EQ_VALUE = "lib_equalizer";
    private static final String KEY_EQ_TOGGLE = "lib_toggle";
    private static final String KEY_EQ_TOGGLE_TEN = "lib_toggle_ten";
    private static final String KEY_EQ_IS_TEN_CHANGED = "lib_is_changed_ten_band";
    private static final String KEY_EQ_IS_CUSTOM = "lib_is_custom";
    private static final String KEY_EQ_IS_CUSTOM_TEN = "lib_is_custom_ten";
    private static final String KEY_VIRTUALIZER = "lib_virtualizer";

    /**
     * Fallback levels that getEqualizerBands uses for any band with no stored value. Index i is
     * band i, so each array must be at least as long as its mode's band count (10 and 5).
     */
    public static final int[] TEN_BAND_DEFAULTS =
            {4, 2, 2, 0, -1, 3, 4, 1, 1, 3};
    public static final int[] FIVE_BAND_DEFAULTS =
            {2, 2, 0, 0, 2};

    /**
     * Returns 500 both when nothing is stored and when context is null, so callers without a
     * context still get a strength.
     */
    public static int getBassBoost(Context context) {
        int bass;
        if (context != null) {
            bass = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE).getInt(KEY_BASS, 500);
        } else {
            bass = 500;
        }
        return bass;
    }

    /**
     * Defaults to 0 when no position is stored; unlike the bass getter, it needs a non-null
     * context.
     */
    public static int getEqualizerPosition(Context context)
    {
        return context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE).getInt(getEqualizerPositionKey(), 0);
    }

    public static String getEqualizerPositionKey() {
        if (AppSettings.getInstance().getSupported()) {
            return KEY_EQ_POSITION_TEN;
        } else {
            return KEY_EQ_POSITION;
        }
    }

    public static String getEqualizerBandKeyPrefix() {
        if (AppSettings.getInstance().getSupported()) {
            return KEY_EQ_VALUE_TEN;
        } else {
            return KEY_EQ_VALUE;
        }
    }

    /**
     * Reads one int per band under the prefix plus the index. For example, band 3 in ten-band mode
     * uses key lib_equalizer_ten3 with default TEN_BAND_DEFAULTS[3] = 0. The mode is asked again
     * inside the loop, so the length and the keys agree only if the mode does not change during
     * the call.
     */
    public static int[] getEqualizerBands(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE);
        final int length = AppSettings.getInstance().getSupported() ? 10 : 5;
        int[] values = new int[length];
        for (int i = 0; i < length; i++) {
            values[i] = prefs.getInt(getEqualizerBandKeyPrefix() + i, AppSettings.getInstance().getSupported() ? TEN_BAND_DEFAULTS[i] :
                    FIVE_BAND_DEFAULTS[i]);
        }

        return values;
    }

    /**
     * Uses one key for both modes, so this flag survives a mode switch.
     */
    public static boolean isTenBandChanged(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_EQ_IS_TEN_CHANGED, false);
    }

    public static String getCustomKey() {
        if (AppSettings.getInstance().getSupported()) {
            return KEY_EQ_IS_CUSTOM_TEN;
        } else {
            return KEY_EQ_IS_CUSTOM;
        }
    }

    public static boolean isCustom(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE);

        return prefs.getBoolean(getCustomKey(), false);
    }

    public static String getToggleKeyPrefix() {
        if (AppSettings.getInstance().getSupported()) {
            return KEY_EQ_TOGGLE_TEN;
        } else {
            return KEY_EQ_TOGGLE;
        }
    }

    /**
     * Each toggle defaults to 1 when unset, so with nothing stored every band reports 1.
     */
    public static int[] getToggles(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE);
        final int length = AppSettings.getInstance().getSupported() ? 10 : 5;
        int[] values = new int[length];
        for (int i = 0; i < length; i++) {
            values[i] = prefs.getInt(getToggleKeyPrefix() + i, 1);
        }

        return values;
    }

    public static int getVirtualizer(Context context) {
        int virt;
        if (context != null) {
            virt = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE).getInt(KEY_VIRTUALIZER, 500);
        } else {
            virt = 500;
        }
        return virt;
    }

    /**
     * A null context makes this a no-op rather than an error; setEqualizerBands, setTenBandChanged
     * and setToggles have no such check.
     */
    public static void setBassBoost(Context context, int strength) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE).edit();
            editor.putInt(KEY_BASS, strength);
            editor.apply();
        }
    }

    public static void setEqualizerPosition(Context context, int position)
    {
        if (context != null)
        {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE).edit();
            String key = getEqualizerPositionKey();
            editor.putInt(key, position);
            editor.apply();
        }
    }

    /**
     * Writes values.length entries whatever the mode. In five-band mode, an array of 10 stores
     * lib_equalizer5 to lib_equalizer9, which getEqualizerBands never reads. A shorter array
     * leaves the remaining bands at their earlier or default values.
     */
    public static void setEqualizerBands(Context context, int[] values) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE).edit();
        for (int i = 0; i < values.length; ++i) {
            editor.putInt(getEqualizerBandKeyPrefix() + i, values[i]);
        }
        editor.apply();
    }

    public static void setTenBandChanged(Context context, boolean changed) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_EQ_IS_TEN_CHANGED, changed);
        editor.apply();
    }

    /**
     * The flag is stored under the current mode's own key, so each band set keeps its own custom
     * state.
     */
    public static void setCustom(Context context, boolean custom) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE).edit();

            editor.putBoolean(getCustomKey(), custom);
            editor.apply();
        }
    }

    public static void setToggles(Context context, int[] toggles) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE).edit();
        for (int i = 0; i < toggles.length; ++i) {
            editor.putInt(getToggleKeyPrefix() + i, toggles[i]);
        }
        editor.apply();
    }

    public static void setVirtualizer(Context context, int strength) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE).edit();
            editor.putInt(KEY_VIRTUALIZER, strength);
            editor.apply();
        }
    }
}
