/*
 * Builds theme objects by layering setter calls on a new ThemeConfig. `createEmptyTheme` sets the
 * three fields every theme shares. `createClassicTheme` or `createBaseTheme` then adds a style
 * number, the music button icons and the play text color. Each numbered theme adds its own
 * backgrounds, drawables and colors on top. Every call returns a new ThemeConfig, and colors are
 * resolved through the given Context at build time and stored as ints. Themes built before a
 * configuration change therefore keep their old colors until they are built again.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import bassbooster.equalizer.bass.R

object ThemeFactory {
    /**
     * Starts from the empty theme and sets style 0 and play text color 07. Among the numbered
     * themes, only `createTheme03` builds on this one.
     */
    fun createClassicTheme(context: Context): ThemeConfig {
        val theme: ThemeConfig = createEmptyTheme(context)
        theme.setStyle(0)
        // These four music icons are the same ids that `createBaseTheme` sets, so the two bases
        // differ only in style number and play text color.
        theme.setMusicPrevDrawable(R.drawable.btn_music_prev)
        theme.setMusicNextDrawable(R.drawable.btn_music_next)
        theme.setMusicPlayDrawable(R.drawable.btn_music_play)
        theme.setMusicPauseDrawable(R.drawable.btn_music_pause)
        theme.setPlayTextColor(getColor(context, R.color.color_play_text07))
        return theme
    }

    /**
     * Shared first step for every theme here. No later step in this object calls these three
     * setters again, so the values set here hold for all four numbered themes.
     */
    fun createEmptyTheme(context: Context): ThemeConfig {
        val theme = ThemeConfig()
        theme.setEqTextColor(getColor(context, R.color.color_eq_text_1_14))
        // Start color and font style take DrawableIds values as they are, not colors resolved
        // through `getColor`.
        theme.setStartColor(DrawableIds.marquee_home_button1_open)
        theme.setFontStyle(DrawableIds.marquee_home_button_no)
        return theme
    }

    /**
     * Style 1 base with play text color 01. Themes 01, 02 and 04 build on it.
     */
    fun createBaseTheme(context: Context): ThemeConfig {
        val theme: ThemeConfig = createEmptyTheme(context)
        theme.setStyle(1)
        theme.setMusicPrevDrawable(R.drawable.btn_music_prev)
        theme.setMusicNextDrawable(R.drawable.btn_music_next)
        theme.setMusicPlayDrawable(R.drawable.btn_music_play)
        theme.setMusicPauseDrawable(R.drawable.btn_music_pause)
        theme.setPlayTextColor(getColor(context, R.color.color_play_text01))
        return theme
    }

    /**
     * Theme 01 adds every themed field using ids numbered 01 wherever a numbered variant exists.
     */
    fun createTheme01(context: Context): ThemeConfig {
        val theme: ThemeConfig = createBaseTheme(context)
        theme.setRippleDrawable(R.drawable.btn_ripple01)
        theme.setRippleMaskDrawable(R.drawable.btn_ripple_mask_01)
        theme.setBrightColor(getColor(context, R.color.color_bright01))
        theme.setWidgetBackground(R.drawable.bg_widget0)
        theme.setBassScheduleDrawable(R.drawable.btn_bass_01_schedule)
        theme.setBassDefaultDrawable(R.drawable.btn_bass_01_default)
        theme.setBassTopDrawable(R.drawable.btn_bass_01_top)
        // Reuses the bass top id. Themes 03 and 04 have a separate top-off id.
        theme.setBassTopOffDrawable(R.drawable.btn_bass_01_top)
        // The bass off drawable and the bass off background share one id.
        theme.setBassOffDrawable(R.drawable.bg_bass_01_off)
        theme.setBassOffBackground(R.drawable.bg_bass_01_off)
        theme.setEqDefaultBackground(R.drawable.bg_eq_01_default)
        theme.setEqOffBackground(R.drawable.bg_eq_01_off)
        theme.setEqScheduleDrawable(R.drawable.btn_eq_01_schedule)
        theme.setEqDefaultDrawable(R.drawable.btn_eq_01_default)
        theme.setEqOffDrawable(R.drawable.btn_eq_01_off)
        theme.setOnOffDrawable(R.drawable.btn_on_off01)
        theme.setPlayBackgroundColor(getColor(context, R.color.color_play_bg01))
        theme.setMainBackgroundColor(getColor(context, R.color.color_main_bg01))
        theme.setWidgetListItemColor(getColor(context, R.color.color_widget_list_view_item01))
        theme.setBassScheduleBackground(R.drawable.bg_bass_01_schedule)
        theme.setEqScheduleBackground(R.drawable.bg_eq_01_schedule)
        theme.setSlideBackgroundColor(getColor(context, R.color.color_slide_bg_01))
        theme.setBadgeDrawable(R.drawable.drawable_badge_01)
        // Theme 01 sets its eq switch drawables here, late in the sequence, while themes 02–04 set
        // theirs right after the widget background.
        theme.setEqSwitchOnDrawable(R.drawable.btn_eq_switch01_on)
        theme.setEqSwitchOffDrawable(R.drawable.btn_eq_switch01_off)
        theme.setMarqueeSeekOnColor(getColor(context, R.color.color_marquee_seek_on_01))
        theme.setMarqueeSeekOffColor(getColor(context, R.color.color_marquee_seek_off_01))
        theme.setWidgetSwitchOnDrawable(R.drawable.btn_widget_switch01_on)
        theme.setWidgetSwitchOffDrawable(R.drawable.btn_widget_switch01_off)
        theme.setWidgetSwitchBackground(R.drawable.bg_widget_switch01)
        theme.setWidgetSpectrumBackground(R.drawable.bg_widget_spectrum01)
        theme.setWidgetBigBackground(R.drawable.bg_widget_big_01)
        theme.setWidgetSpectrumOnIcon(R.drawable.ic_widget_spectrum01_on)
        theme.setWidgetSpectrumOffIcon(R.drawable.ic_widget_spectrum01_off)
        // `img_eq01` is used by themes 01, 02 and 04; only theme 03 uses `img_eq02`.
        theme.setEqImage(R.drawable.img_eq01)
        theme.setWidgetItemBackground(R.drawable.bg_widget_item_01)
        theme.setWidgetItemUnselectedBackground(R.drawable.bg_widget_item_unselect_01)
        // `Color.parseColor` reads a "#RRGGBB" string as fully opaque. Themes 01, 02 and 04 use
        // this same secondary color.
        theme.setSecondaryColor(Color.parseColor("#a1a1a2"))
        theme.setWidgetBigBackgroundColor(getColor(context, R.color.color_widget_bg_big_01))
        // The marquee's start, center and end colors reuse this theme's play background, list item
        // and seek-on color ids. Changing any of those ids also changes the marquee, and the same
        // pattern repeats in every numbered theme.
        theme.setMarqueeStartColor(getColor(context, R.color.color_play_bg01))
        theme.setMarqueeCenterColor(getColor(context, R.color.color_widget_list_view_item01))
        theme.setMarqueeEndColor(getColor(context, R.color.color_marquee_seek_on_01))
        return theme
    }

    /**
     * Theme 02 sets the same fields as theme 01, using ids numbered 02.
     */
    fun createTheme02(context: Context): ThemeConfig {
        val theme: ThemeConfig = createBaseTheme(context)
        theme.setRippleDrawable(R.drawable.btn_ripple02)
        theme.setRippleMaskDrawable(R.drawable.btn_ripple_mask_02)
        theme.setBrightColor(getColor(context, R.color.color_bright02))
        theme.setWidgetBackground(R.drawable.bg_widget1)
        theme.setEqSwitchOnDrawable(R.drawable.btn_eq_switch02_on)
        theme.setEqSwitchOffDrawable(R.drawable.btn_eq_switch02_off)
        theme.setBassScheduleDrawable(R.drawable.btn_bass_02_bottom_schedule)
        theme.setBassDefaultDrawable(R.drawable.btn_bass_02_bottom)
        theme.setBassTopDrawable(R.drawable.btn_bass_02_top)
        // As in theme 01, the bass top-off drawable reuses the bass top id.
        theme.setBassTopOffDrawable(R.drawable.btn_bass_02_top)
        // Both bass off fields point at the bass default background id rather than a separate off
        // id.
        theme.setBassOffDrawable(R.drawable.bg_bass_02_default)
        theme.setBassOffBackground(R.drawable.bg_bass_02_default)
        theme.setEqDefaultBackground(R.drawable.bg_eq_02_default)
        theme.setEqOffBackground(R.drawable.bg_eq_02_off)
        theme.setEqScheduleDrawable(R.drawable.btn_eq_02_schedule)
        theme.setEqDefaultDrawable(R.drawable.btn_eq_02_default)
        theme.setEqOffDrawable(R.drawable.btn_eq_02_off)
        theme.setOnOffDrawable(R.drawable.btn_on_off02)
        theme.setPlayBackgroundColor(getColor(context, R.color.color_play_bg02))
        theme.setMainBackgroundColor(getColor(context, R.color.color_main_bg02))
        theme.setWidgetListItemColor(getColor(context, R.color.color_widget_list_view_item02))
        theme.setBassScheduleBackground(R.drawable.bg_bass_02_schedule)
        theme.setEqScheduleBackground(R.drawable.bg_eq_02_schedule)
        theme.setSlideBackgroundColor(getColor(context, R.color.color_slide_bg_02))
        theme.setBadgeDrawable(R.drawable.drawable_badge_02)
        theme.setMarqueeSeekOnColor(getColor(context, R.color.color_marquee_seek_on_02))
        theme.setMarqueeSeekOffColor(getColor(context, R.color.color_marquee_seek_off_02))
        theme.setWidgetSwitchOnDrawable(R.drawable.btn_widget_switch02_on)
        theme.setWidgetSwitchOffDrawable(R.drawable.btn_widget_switch02_off)
        theme.setWidgetSwitchBackground(R.drawable.bg_widget_switch02)
        theme.setWidgetSpectrumBackground(R.drawable.bg_widget_spectrum02)
        theme.setWidgetBigBackground(R.drawable.bg_widget_big_02)
        theme.setWidgetSpectrumOnIcon(R.drawable.ic_widget_spectrum02_on)
        theme.setWidgetSpectrumOffIcon(R.drawable.ic_widget_spectrum02_off)
        // Reuses `img_eq01` from theme 01; it has no image of its own.
        theme.setEqImage(R.drawable.img_eq01)
        theme.setWidgetItemBackground(R.drawable.bg_widget_item_02)
        theme.setWidgetItemUnselectedBackground(R.drawable.bg_widget_item_unselect_02)
        theme.setSecondaryColor(Color.parseColor("#a1a1a2"))
        theme.setWidgetBigBackgroundColor(getColor(context, R.color.color_widget_bg_big_02))
        theme.setMarqueeStartColor(getColor(context, R.color.color_play_bg02))
        theme.setMarqueeCenterColor(getColor(context, R.color.color_widget_list_view_item02))
        theme.setMarqueeEndColor(getColor(context, R.color.color_marquee_seek_on_02))
        return theme
    }

    /**
     * The only theme built on `createClassicTheme`, so it gets style 0 and play text color 07
     * instead of style 1 and 01.
     */
    fun createTheme03(context: Context): ThemeConfig {
        val theme: ThemeConfig = createClassicTheme(context)
        theme.setRippleDrawable(R.drawable.btn_ripple03)
        theme.setRippleMaskDrawable(R.drawable.btn_ripple_mask_03)
        theme.setBrightColor(getColor(context, R.color.color_bright03))
        theme.setWidgetBackground(R.drawable.bg_widget2)
        theme.setEqSwitchOnDrawable(R.drawable.btn_eq_switch03_on)
        theme.setEqSwitchOffDrawable(R.drawable.btn_eq_switch03_off)
        theme.setBassScheduleDrawable(R.drawable.btn_bass_03_bottom_schedule)
        theme.setBassDefaultDrawable(R.drawable.btn_bass_03_bottom)
        theme.setBassTopDrawable(R.drawable.btn_bass_03_top)
        theme.setBassTopOffDrawable(R.drawable.btn_bass_03_top_off)
        // The bass off drawable and off background both reuse `btn_bass_03_bottom`, the same id as
        // the bass default drawable.
        theme.setBassOffDrawable(R.drawable.btn_bass_03_bottom)
        theme.setBassOffBackground(R.drawable.btn_bass_03_bottom)
        theme.setEqDefaultBackground(R.drawable.bg_eq_03_default)
        theme.setEqOffBackground(R.drawable.bg_eq_03_off)
        theme.setEqScheduleDrawable(R.drawable.btn_eq_03_schedule)
        theme.setEqDefaultDrawable(R.drawable.btn_eq_03_default)
        theme.setEqOffDrawable(R.drawable.btn_eq_03_off)
        theme.setOnOffDrawable(R.drawable.btn_on_off03)
        theme.setPlayBackgroundColor(getColor(context, R.color.color_play_bg03))
        theme.setMainBackgroundColor(getColor(context, R.color.color_main_bg03))
        theme.setWidgetListItemColor(getColor(context, R.color.color_widget_list_view_item03))
        // The bass schedule background reuses the bass schedule drawable id instead of a `bg_` id.
        theme.setBassScheduleBackground(R.drawable.btn_bass_03_bottom_schedule)
        theme.setEqScheduleBackground(R.drawable.bg_eq_03_schedule)
        theme.setSlideBackgroundColor(getColor(context, R.color.color_slide_bg_03))
        theme.setBadgeDrawable(R.drawable.drawable_badge_03)
        theme.setMarqueeSeekOnColor(getColor(context, R.color.color_marquee_seek_on_03))
        theme.setMarqueeSeekOffColor(getColor(context, R.color.color_marquee_seek_off_03))
        // Uses the `btn_top_switch_03` pair, as theme 04 does with its own pair, while themes 01
        // and 02 use `btn_widget_switch` ids.
        theme.setWidgetSwitchOnDrawable(R.drawable.btn_top_switch_03_on)
        theme.setWidgetSwitchOffDrawable(R.drawable.btn_top_switch_03_off)
        theme.setWidgetSwitchBackground(R.drawable.bg_widget_switch03)
        theme.setWidgetSpectrumBackground(R.drawable.bg_widget_spectrum03)
        theme.setWidgetBigBackground(R.drawable.bg_widget_big_03)
        theme.setWidgetSpectrumOnIcon(R.drawable.ic_widget_spectrum03_on)
        theme.setWidgetSpectrumOffIcon(R.drawable.ic_widget_spectrum03_off)
        theme.setEqImage(R.drawable.img_eq02)
        theme.setWidgetItemBackground(R.drawable.bg_widget_item_03)
        theme.setWidgetItemUnselectedBackground(R.drawable.bg_widget_item_unselect_03)
        // The only theme with its own secondary color, which is likewise parsed as opaque.
        theme.setSecondaryColor(Color.parseColor("#807E72"))
        theme.setWidgetBigBackgroundColor(getColor(context, R.color.color_widget_bg_big_03))
        theme.setMarqueeStartColor(getColor(context, R.color.color_play_bg03))
        theme.setMarqueeCenterColor(getColor(context, R.color.color_widget_list_view_item03))
        theme.setMarqueeEndColor(getColor(context, R.color.color_marquee_seek_on_03))
        return theme
    }

    /**
     * Theme 04 builds on the style 1 base, and several of its fields share ids instead of having
     * distinct ones.
     */
    fun createTheme04(context: Context): ThemeConfig {
        val theme: ThemeConfig = createBaseTheme(context)
        theme.setRippleDrawable(R.drawable.btn_ripple04)
        theme.setRippleMaskDrawable(R.drawable.btn_ripple_mask_04)
        theme.setBrightColor(getColor(context, R.color.color_bright04))
        theme.setWidgetBackground(R.drawable.bg_widget3)
        theme.setEqSwitchOnDrawable(R.drawable.btn_eq_switch04_on)
        theme.setEqSwitchOffDrawable(R.drawable.btn_eq_switch04_off)
        // The bass schedule drawable is the same id as the bass default drawable.
        theme.setBassScheduleDrawable(R.drawable.btn_bass_04_bottom)
        theme.setBassDefaultDrawable(R.drawable.btn_bass_04_bottom)
        theme.setBassTopDrawable(R.drawable.btn_bass_04_top)
        theme.setBassTopOffDrawable(R.drawable.btn_bass_04_top_off)
        // The bass off drawable and off background share `btn_bass_04_bottom_off`.
        theme.setBassOffDrawable(R.drawable.btn_bass_04_bottom_off)
        theme.setBassOffBackground(R.drawable.btn_bass_04_bottom_off)
        theme.setEqDefaultBackground(R.drawable.bg_eq_04_default)
        theme.setEqOffBackground(R.drawable.bg_eq_04_off)
        // The eq schedule drawable is the same id as the eq default drawable.
        theme.setEqScheduleDrawable(R.drawable.btn_eq_04_default)
        theme.setEqDefaultDrawable(R.drawable.btn_eq_04_default)
        theme.setEqOffDrawable(R.drawable.btn_eq_04_off)
        theme.setOnOffDrawable(R.drawable.btn_on_off04)
        theme.setPlayBackgroundColor(getColor(context, R.color.color_play_bg04))
        theme.setMainBackgroundColor(getColor(context, R.color.color_main_bg04))
        theme.setWidgetListItemColor(getColor(context, R.color.color_widget_list_view_item04))
        // The bass schedule background takes `btn_bass_04_default`, a `btn_` id rather than a
        // `bg_` id.
        theme.setBassScheduleBackground(R.drawable.btn_bass_04_default)
        theme.setEqScheduleBackground(R.drawable.bg_eq_04_schedule)
        theme.setSlideBackgroundColor(getColor(context, R.color.color_slide_bg_04))
        theme.setBadgeDrawable(R.drawable.drawable_badge_04)
        theme.setMarqueeSeekOnColor(getColor(context, R.color.color_marquee_seek_on_04))
        theme.setMarqueeSeekOffColor(getColor(context, R.color.color_marquee_seek_off_04))
        theme.setWidgetSwitchOnDrawable(R.drawable.btn_top_switch_04_on)
        theme.setWidgetSwitchOffDrawable(R.drawable.btn_top_switch_04_off)
        theme.setWidgetSwitchBackground(R.drawable.bg_widget_switch04)
        theme.setWidgetSpectrumBackground(R.drawable.bg_widget_spectrum04)
        theme.setWidgetBigBackground(R.drawable.bg_widget_big_04)
        theme.setWidgetSpectrumOnIcon(R.drawable.ic_widget_spectrum04_on)
        theme.setWidgetSpectrumOffIcon(R.drawable.ic_widget_spectrum04_off)
        theme.setEqImage(R.drawable.img_eq01)
        theme.setWidgetItemBackground(R.drawable.bg_widget_item_04)
        theme.setWidgetItemUnselectedBackground(R.drawable.bg_widget_item_unselect_04)
        theme.setSecondaryColor(Color.parseColor("#a1a1a2"))
        theme.setWidgetBigBackgroundColor(getColor(context, R.color.color_widget_bg_big_04))
        theme.setMarqueeStartColor(getColor(context, R.color.color_play_bg04))
        theme.setMarqueeCenterColor(getColor(context, R.color.color_widget_list_view_item04))
        theme.setMarqueeEndColor(getColor(context, R.color.color_marquee_seek_on_04))
        return theme
    }
}
