/*
 * Holds the equalizer screen's shared state in static fields: display density, three preference
 * flags, the theme list and current theme, and the preset list with its selected position.
 * setupAppearance fills all of these in order. It reads density and flags, reads and clamps the
 * theme index to 0 to 3, applies the theme colors, loads presets and styles the marquee from the
 * theme's bright color. reloadTheme repeats only the theme and preset steps. themeIndex must be
 * valid before applyThemeColors runs, and theme must be set before the marquee step reads it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;

import bassbooster.equalizer.bass.R;

import java.util.List;

public class EqualizerState {
    public static List<ThemeConfig> themes;
    public static boolean vibrationEnabled;
    public static boolean visualizerEnabled;
    public static ThemeConfig theme;
    public static int themeIndex;
    /**
     * Position into presets, loaded from saved audio settings and reset to 0 by loadPresets when
     * it is past the end of the list.
     */
    public static int selectedIndex;
    public static boolean showControlEnabled;
    public static float density;
    public static List<Preset> presets;

    static {
        // Stays 9 until reloadTheme or setupAppearance overwrite it with a value from 0 to 3.
        themeIndex = 9;
        vibrationEnabled = true;
        visualizerEnabled = true;
        showControlEnabled = true;
    }

    /**
     * 16 icons, used by getPresetIcon when AppSettings reports support.
     */
    public static final int[] presetIconsExtended = {
            R.drawable.ic_icon_classical,
            R.drawable.ic_icon_dance,
            R.drawable.ic_icon_flat,
            R.drawable.ic_icon_jazz,
            R.drawable.ic_icon_pop,
            R.drawable.ic_icon_rock,
            R.drawable.ic_icon_on_site,
            R.drawable.ic_icon_club,
            R.drawable.ic_icon_bass_boost,
            R.drawable.ic_icon_treble_boost,
            R.drawable.ic_icon_heavymetal,
            R.drawable.ic_icon_strong,
            R.drawable.ic_icon_gentle,
            R.drawable.ic_icon_blues,
            R.drawable.ic_icon_balled,
            R.drawable.ic_icon_gather
    };
    /**
     * 22 icons, used by getPresetIcon when AppSettings does not report support.
     */
    public static final int[] presetIcons = {
            R.drawable.ic_icon_standard,
            R.drawable.ic_icon_classical,
            R.drawable.ic_icon_dance,
            R.drawable.ic_icon_flat,
            R.drawable.ic_icon_folk,
            R.drawable.ic_icon_heavymetal,
            R.drawable.ic_icon_hiphop,
            R.drawable.ic_icon_jazz,
            R.drawable.ic_icon_pop,
            R.drawable.ic_icon_rock,
            R.drawable.ic_icon_acoustic,
            R.drawable.ic_icon_bass_boost,
            R.drawable.ic_icon_treble_boost,
            R.drawable.ic_icon_vocal_boost,
            R.drawable.ic_icon_head_phones,
            R.drawable.ic_icon_deep,
            R.drawable.ic_icon_electronic,
            R.drawable.ic_icon_latin,
            R.drawable.ic_icon_loud,
            R.drawable.ic_icon_lounge,
            R.drawable.ic_icon_piano,
            R.drawable.ic_icon_rhythm_and_blues
    };

    /**
     * Picks the array length from the support flag, then indexes the same array. Example with
     * support: index 3 gives ic_icon_flat, while index 16 equals the length of 16 and gives
     * ic_icon_add.
     */
    public static int getPresetIcon(int index) {
        int length;
        if (AppSettings.getInstance().getSupported()) {
            length = presetIconsExtended.length;
        } else {
            length = presetIcons.length;
        }
        if (index >= length || index < 0) {
            // -1 stands for a custom preset, any other out-of-range index for the "add" entry
            if (index == -1) {
                return R.drawable.ic_icon_custom;
            } else {
                return R.drawable.ic_icon_add;
            }
        } else if (AppSettings.getInstance().getSupported()) {
            return presetIconsExtended[index];
        } else {
            return presetIcons[index];
        }
    }


    /**
     * A null context returns at once and keeps the previous selectedIndex and presets.
     */
    public static void loadPresets(Context context) {
        if (context == null) return;
        selectedIndex = AudioSettings.getEqualizerPosition(context);
        presets = new EqualizerDataHolder(context).loadPresets();
        // Example: stored position 5 with 3 presets becomes 0. A negative stored position is not
        // caught by this check and stays as it is.
        selectedIndex = selectedIndex >= presets.size() ? 0 : selectedIndex;
    }

    /**
     * Applies colors and settings for the currently selected theme.
     */
    public static void applyThemeColors() {
        // themes.get throws if themeIndex is outside the theme list, so themeIndex must be set
        // before this is called.
        themes = ThemeManager.INSTANCE.getThemeList();
        theme = themes.get(themeIndex);

        int color = theme.getBrightColor();
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);


        // 112 is 0x70, about 44% of full opacity out of 255.
        int defaultAlpha = 112;
        int bassColor = theme.getSecondaryColor();
        int pointerFillColor = color;
        int barFillColor = color;
        int backgroundColor = theme.getMainBackgroundColor();
        // Same RGB as the bright color with alpha 112. Example: 0xFF2196F3 becomes 0x702196F3.
        int barHighlightedColor = Color.argb(defaultAlpha, red, green, blue);

        EqualizerSettingsBuilder builder = new EqualizerSettingsBuilder();
        builder.setBass(bassColor);
        // The pointer fill and the bar fill both take the unchanged bright color.
        builder.setReverb(pointerFillColor);
        builder.setMidrange(barFillColor);
        builder.setPreamp(backgroundColor);
        builder.setTreble(barHighlightedColor);
        builder.build();
    }


    public static void reloadTheme(Context context) {
        EqualizerState.themeIndex = SettingsReader.getThemeIndex(context);
        // Indexes outside 0 to 3 fall back to 0. Example: a stored 7 becomes 0, and a stored 2
        // stays 2.
        EqualizerState.themeIndex = (EqualizerState.themeIndex < 0 || EqualizerState.themeIndex >= 4) ? 0 : EqualizerState.themeIndex;
        EqualizerState.applyThemeColors();
        loadPresets(context);
    }


    public static void setupAppearance(Context context) {
        try {
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();

            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            density = displayMetrics.density;

            SharedPreferences preferences = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
            if (preferences != null) {
                vibrationEnabled = preferences.getBoolean("is_vibration", true);
                // A missing key gives false here, although the static block starts this flag at
                // true.
                visualizerEnabled = preferences.getBoolean("is_visualizer", false);
                showControlEnabled = preferences.getBoolean("is_showcontrol", true);
            }

            // Read again on each call, so a changed theme setting takes effect here as it does in
            // reloadTheme.
            EqualizerState.themeIndex = SettingsReader.getThemeIndex(context);
            EqualizerState.themeIndex = (themeIndex < 0 || themeIndex >= 4) ? 0 : themeIndex;

            // This must run after themeIndex is clamped and before theme is read below.
            EqualizerState.applyThemeColors();
            loadPresets(context);
            ThemeConfig selectedTheme = EqualizerState.theme;
            MarqueeConfig.Builder marqueeBuilder = new MarqueeConfig.Builder();
            // %08X prints the whole ARGB int as eight hex digits, alpha first. Example: 0xFF2196F3
            // becomes "#FF2196F3". Negative ints, which have alpha 0x80 or more, print as their
            // two's-complement hex.
            marqueeBuilder.withTitle(String.format("#%08X", selectedTheme.getBrightColor()));
            marqueeBuilder.withSubtitle("#FFFFFF");
            marqueeBuilder.withSummary("#FF00FFFF");
            marqueeBuilder.apply();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
