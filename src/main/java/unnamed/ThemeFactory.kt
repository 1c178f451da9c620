package unnamed

import android.content.Context
import android.graphics.Color
import bassbooster.equalizer.bass.R

/**
 * Every call builds a new ThemeConfig, with colors read through the context passed in at that
 * moment.
 */
object ThemeFactory {
    /**
     * Style 0 base. It has the same media buttons as createBaseTheme but a different play text
     * color. Only createTheme03 starts from it.
     */
    fun createClassicTheme(c: Context): ThemeConfig {
        val t: ThemeConfig = createEmptyTheme(c)
        t.setStyle(0)
        t.setMusicPrevDrawable(R.drawable.btn_music_prev)
        t.setMusicNextDrawable(R.drawable.btn_music_next)
        t.setMusicPlayDrawable(R.drawable.btn_music_play)
        t.setMusicPauseDrawable(R.drawable.btn_music_pause)
        t.setPlayTextColor(getColor(c, R.color.color_play_text07))
        return t
    }

    /**
     * Sets only the EQ text color, and everything else keeps whatever a fresh ThemeConfig holds.
     */
    fun createEmptyTheme(c: Context): ThemeConfig {
        val t = ThemeConfig()
        t.setEqTextColor(getColor(c, R.color.color_eq_text_1_14))
        t.setStartColor(DrawableIds.marquee_home_button1_open)
        t.setFontStyle(DrawableIds.marquee_home_button_no)
        return t
    }

    /**
     * Style 1 base shared by themes 01, 02 and 04. None of them overrides the play text color or
     * the buttons set here.
     */
    fun createBaseTheme(c: Context): ThemeConfig {
        val t: ThemeConfig = createEmptyTheme(c)
        t.setStyle(1)
        t.setMusicPrevDrawable(R.drawable.btn_music_prev)
        t.setMusicNextDrawable(R.drawable.btn_music_next)
        t.setMusicPlayDrawable(R.drawable.btn_music_play)
        t.setMusicPauseDrawable(R.drawable.btn_music_pause)
        t.setPlayTextColor(getColor(c, R.color.color_play_text01))
        return t
    }

    /**
     * The theme builders set the same properties. A property added to only some of them keeps the
     * fresh ThemeConfig value in the rest.
     */
    fun createTheme01(c: Context): ThemeConfig {
        val t: ThemeConfig = createBaseTheme(c)
        t.setRippleDrawable(R.drawable.btn_ripple01)
        t.setRippleMaskDrawable(R.drawable.btn_ripple_mask_01)
        t.setBrightColor(getColor(c, R.color.color_bright01))
        t.setWidgetBackground(R.drawable.bg_widget0)
        t.setBassScheduleDrawable(R.drawable.btn_bass_01_schedule)
        t.setBassDefaultDrawable(R.drawable.btn_bass_01_default)
        t.setBassTopDrawable(R.drawable.btn_bass_01_top)
        // Top and top-off share one drawable here, as they also do in createTheme02.
        t.setBassTopOffDrawable(R.drawable.btn_bass_01_top)
        // One drawable serves as both the off drawable and the off background.
        t.setBassOffDrawable(R.drawable.bg_bass_01_off)
        t.setBassOffBackground(R.drawable.bg_bass_01_off)
        t.setEqDefaultBackground(R.drawable.bg_eq_01_default)
        t.setEqOffBackground(R.drawable.bg_eq_01_off)
        t.setEqScheduleDrawable(R.drawable.btn_eq_01_schedule)
        t.setEqDefaultDrawable(R.drawable.btn_eq_01_default)
        t.setEqOffDrawable(R.drawable.btn_eq_01_off)
        t.setOnOffDrawable(R.drawable.btn_on_off01)
        t.setPlayBackgroundColor(getColor(c, R.color.color_play_bg01))
        t.setMainBackgroundColor(getColor(c, R.color.color_main_bg01))
        t.setWidgetListItemColor(getColor(c, R.color.color_widget_list_view_item01))
        t.setBassScheduleBackground(R.drawable.bg_bass_01_schedule)
        t.setEqScheduleBackground(R.drawable.bg_eq_01_schedule)
        t.setSlideBackgroundColor(getColor(c, R.color.color_slide_bg_01))
        t.setBadgeDrawable(R.drawable.drawable_badge_01)
        t.setEqSwitchOnDrawable(R.drawable.btn_eq_switch01_on)
        t.setEqSwitchOffDrawable(R.drawable.btn_eq_switch01_off)
        t.setMarqueeSeekOnColor(getColor(c, R.color.color_marquee_seek_on_01))
        t.setMarqueeSeekOffColor(getColor(c, R.color.color_marquee_seek_off_01))
        t.setWidgetSwitchOnDrawable(R.drawable.btn_widget_switch01_on)
        t.setWidgetSwitchOffDrawable(R.drawable.btn_widget_switch01_off)
        t.setWidgetSwitchBackground(R.drawable.bg_widget_switch01)
        t.setWidgetSpectrumBackground(R.drawable.bg_widget_spectrum01)
        t.setWidgetBigBackground(R.drawable.bg_widget_big_01)
        t.setWidgetSpectrumOnIcon(R.drawable.ic_widget_spectrum01_on)
        t.setWidgetSpectrumOffIcon(R.drawable.ic_widget_spectrum01_off)
        t.setEqImage(R.drawable.img_eq01)
        t.setWidgetItemBackground(R.drawable.bg_widget_item_01)
        t.setWidgetItemUnselectedBackground(R.drawable.bg_widget_item_unselect_01)
        // The secondary color is a literal, not a resource. Color.parseColor throws
        // IllegalArgumentException on a malformed string.
        t.setSecondaryColor(Color.parseColor("#a1a1a2"))
        t.setWidgetBigBackgroundColor(getColor(c, R.color.color_widget_bg_big_01))
        t.setMarqueeStartColor(getColor(c, R.color.color_play_bg01))
        t.setMarqueeCenterColor(getColor(c, R.color.color_widget_list_view_item01))
        t.setMarqueeEndColor(getColor(c, R.color.color_marquee_seek_on_01))
        return t
    }

    fun createTheme02(c: Context): ThemeConfig {
        val t: ThemeConfig = createBaseTheme(c)
        t.setRippleDrawable(R.drawable.btn_ripple02)
        t.setRippleMaskDrawable(R.drawable.btn_ripple_mask_02)
        t.setBrightColor(getColor(c, R.color.color_bright02))
        t.setWidgetBackground(R.drawable.bg_widget1)
        t.setEqSwitchOnDrawable(R.drawable.btn_eq_switch02_on)
        t.setEqSwitchOffDrawable(R.drawable.btn_eq_switch02_off)
        t.setBassScheduleDrawable(R.drawable.btn_bass_02_bottom_schedule)
        t.setBassDefaultDrawable(R.drawable.btn_bass_02_bottom)
        t.setBassTopDrawable(R.drawable.btn_bass_02_top)
        t.setBassTopOffDrawable(R.drawable.btn_bass_02_top)
        t.setBassOffDrawable(R.drawable.bg_bass_02_default)
        t.setBassOffBackground(R.drawable.bg_bass_02_default)
        t.setEqDefaultBackground(R.drawable.bg_eq_02_default)
        t.setEqOffBackground(R.drawable.bg_eq_02_off)
        t.setEqScheduleDrawable(R.drawable.btn_eq_02_schedule)
        t.setEqDefaultDrawable(R.drawable.btn_eq_02_default)
        t.setEqOffDrawable(R.drawable.btn_eq_02_off)
        t.setOnOffDrawable(R.drawable.btn_on_off02)
        t.setPlayBackgroundColor(getColor(c, R.color.color_play_bg02))
        t.setMainBackgroundColor(getColor(c, R.color.color_main_bg02))
        t.setWidgetListItemColor(getColor(c, R.color.color_widget_list_view_item02))
        t.setBassScheduleBackground(R.drawable.bg_bass_02_schedule)
        t.setEqScheduleBackground(R.drawable.bg_eq_02_schedule)
        t.setSlideBackgroundColor(getColor(c, R.color.color_slide_bg_02))
        t.setBadgeDrawable(R.drawable.drawable_badge_02)
        t.setMarqueeSeekOnColor(getColor(c, R.color.color_marquee_seek_on_02))
        t.setMarqueeSeekOffColor(getColor(c, R.color.color_marquee_seek_off_02))
        t.setWidgetSwitchOnDrawable(R.drawable.btn_widget_switch02_on)
        t.setWidgetSwitchOffDrawable(R.drawable.btn_widget_switch02_off)
        t.setWidgetSwitchBackground(R.drawable.bg_widget_switch02)
        t.setWidgetSpectrumBackground(R.drawable.bg_widget_spectrum02)
        t.setWidgetBigBackground(R.drawable.bg_widget_big_02)
        t.setWidgetSpectrumOnIcon(R.drawable.ic_widget_spectrum02_on)
        t.setWidgetSpectrumOffIcon(R.drawable.ic_widget_spectrum02_off)
        // Reuses the first theme's EQ image, and only createTheme03 sets a different one.
        t.setEqImage(R.drawable.img_eq01)
        t.setWidgetItemBackground(R.drawable.bg_widget_item_02)
        t.setWidgetItemUnselectedBackground(R.drawable.bg_widget_item_unselect_02)
        t.setSecondaryColor(Color.parseColor("#a1a1a2"))
        t.setWidgetBigBackgroundColor(getColor(c, R.color.color_widget_bg_big_02))
        t.setMarqueeStartColor(getColor(c, R.color.color_play_bg02))
        t.setMarqueeCenterColor(getColor(c, R.color.color_widget_list_view_item02))
        t.setMarqueeEndColor(getColor(c, R.color.color_marquee_seek_on_02))
        return t
    }

    fun createTheme03(c: Context): ThemeConfig {
        // Starts from the style 0 classic base, unlike the other three themes.
        val t: ThemeConfig = createClassicTheme(c)
        t.setRippleDrawable(R.drawable.btn_ripple03)
        t.setRippleMaskDrawable(R.drawable.btn_ripple_mask_03)
        t.setBrightColor(getColor(c, R.color.color_bright03))
        t.setWidgetBackground(R.drawable.bg_widget2)
        t.setEqSwitchOnDrawable(R.drawable.btn_eq_switch03_on)
        t.setEqSwitchOffDrawable(R.drawable.btn_eq_switch03_off)
        t.setBassScheduleDrawable(R.drawable.btn_bass_03_bottom_schedule)
        t.setBassDefaultDrawable(R.drawable.btn_bass_03_bottom)
        t.setBassTopDrawable(R.drawable.btn_bass_03_top)
        // Unlike 01 and 02, this theme has a separate top-off drawable.
        t.setBassTopOffDrawable(R.drawable.btn_bass_03_top_off)
        t.setBassOffDrawable(R.drawable.btn_bass_03_bottom)
        t.setBassOffBackground(R.drawable.btn_bass_03_bottom)
        t.setEqDefaultBackground(R.drawable.bg_eq_03_default)
        t.setEqOffBackground(R.drawable.bg_eq_03_off)
        t.setEqScheduleDrawable(R.drawable.btn_eq_03_schedule)
        t.setEqDefaultDrawable(R.drawable.btn_eq_03_default)
        t.setEqOffDrawable(R.drawable.btn_eq_03_off)
        t.setOnOffDrawable(R.drawable.btn_on_off03)
        t.setPlayBackgroundColor(getColor(c, R.color.color_play_bg03))
        t.setMainBackgroundColor(getColor(c, R.color.color_main_bg03))
        t.setWidgetListItemColor(getColor(c, R.color.color_widget_list_view_item03))
        // The bass schedule background reuses the bass schedule drawable rather than a bg_
        // resource.
        t.setBassScheduleBackground(R.drawable.btn_bass_03_bottom_schedule)
        t.setEqScheduleBackground(R.drawable.bg_eq_03_schedule)
        t.setSlideBackgroundColor(getColor(c, R.color.color_slide_bg_03))
        t.setBadgeDrawable(R.drawable.drawable_badge_03)
        t.setMarqueeSeekOnColor(getColor(c, R.color.color_marquee_seek_on_03))
        t.setMarqueeSeekOffColor(getColor(c, R.color.color_marquee_seek_off_03))
        t.setWidgetSwitchOnDrawable(R.drawable.btn_top_switch_03_on)
        t.setWidgetSwitchOffDrawable(R.drawable.btn_top_switch_03_off)
        t.setWidgetSwitchBackground(R.drawable.bg_widget_switch03)
        t.setWidgetSpectrumBackground(R.drawable.bg_widget_spectrum03)
        t.setWidgetBigBackground(R.drawable.bg_widget_big_03)
        t.setWidgetSpectrumOnIcon(R.drawable.ic_widget_spectrum03_on)
        t.setWidgetSpectrumOffIcon(R.drawable.ic_widget_spectrum03_off)
        t.setEqImage(R.drawable.img_eq02)
        t.setWidgetItemBackground(R.drawable.bg_widget_item_03)
        t.setWidgetItemUnselectedBackground(R.drawable.bg_widget_item_unselect_03)
        t.setSecondaryColor(Color.parseColor("#807E72"))
        t.setWidgetBigBackgroundColor(getColor(c, R.color.color_widget_bg_big_03))
        t.setMarqueeStartColor(getColor(c, R.color.color_play_bg03))
        t.setMarqueeCenterColor(getColor(c, R.color.color_widget_list_view_item03))
        t.setMarqueeEndColor(getColor(c, R.color.color_marquee_seek_on_03))
        return t
    }

    fun createTheme04(c: Context): ThemeConfig {
        val t: ThemeConfig = createBaseTheme(c)
        t.setRippleDrawable(R.drawable.btn_ripple04)
        t.setRippleMaskDrawable(R.drawable.btn_ripple_mask_04)
        t.setBrightColor(getColor(c, R.color.color_bright04))
        t.setWidgetBackground(R.drawable.bg_widget3)
        t.setEqSwitchOnDrawable(R.drawable.btn_eq_switch04_on)
        t.setEqSwitchOffDrawable(R.drawable.btn_eq_switch04_off)
        // The bass schedule and default drawables are the same resource in this theme.
        t.setBassScheduleDrawable(R.drawable.btn_bass_04_bottom)
        t.setBassDefaultDrawable(R.drawable.btn_bass_04_bottom)
        t.setBassTopDrawable(R.drawable.btn_bass_04_top)
        t.setBassTopOffDrawable(R.drawable.btn_bass_04_top_off)
        t.setBassOffDrawable(R.drawable.btn_bass_04_bottom_off)
        t.setBassOffBackground(R.drawable.btn_bass_04_bottom_off)
        t.setEqDefaultBackground(R.drawable.bg_eq_04_default)
        t.setEqOffBackground(R.drawable.bg_eq_04_off)
        // The EQ schedule drawable likewise equals the default one.
        t.setEqScheduleDrawable(R.drawable.btn_eq_04_default)
        t.setEqDefaultDrawable(R.drawable.btn_eq_04_default)
        t.setEqOffDrawable(R.drawable.btn_eq_04_off)
        t.setOnOffDrawable(R.drawable.btn_on_off04)
        t.setPlayBackgroundColor(getColor(c, R.color.color_play_bg04))
        t.setMainBackgroundColor(getColor(c, R.color.color_main_bg04))
        t.setWidgetListItemColor(getColor(c, R.color.color_widget_list_view_item04))
        // The bass schedule background is a btn_ resource, not a bg_ one.
        t.setBassScheduleBackground(R.drawable.btn_bass_04_default)
        t.setEqScheduleBackground(R.drawable.bg_eq_04_schedule)
        t.setSlideBackgroundColor(getColor(c, R.color.color_slide_bg_04))
        t.setBadgeDrawable(R.drawable.drawable_badge_04)
        t.setMarqueeSeekOnColor(getColor(c, R.color.color_marquee_seek_on_04))
        t.setMarqueeSeekOffColor(getColor(c, R.color.color_marquee_seek_off_04))
        t.setWidgetSwitchOnDrawable(R.drawable.btn_top_switch_04_on)
        t.setWidgetSwitchOffDrawable(R.drawable.btn_top_switch_04_off)
        t.setWidgetSwitchBackground(R.drawable.bg_widget_switch04)
        t.setWidgetSpectrumBackground(R.drawable.bg_widget_spectrum04)
        t.setWidgetBigBackground(R.drawable.bg_widget_big_04)
        t.setWidgetSpectrumOnIcon(R.drawable.ic_widget_spectrum04_on)
        t.setWidgetSpectrumOffIcon(R.drawable.ic_widget_spectrum04_off)
        t.setEqImage(R.drawable.img_eq01)
        t.setWidgetItemBackground(R.drawable.bg_widget_item_04)
        t.setWidgetItemUnselectedBackground(R.drawable.bg_widget_item_unselect_04)
        t.setSecondaryColor(Color.parseColor("#a1a1a2"))
        t.setWidgetBigBackgroundColor(getColor(c, R.color.color_widget_bg_big_04))
        t.setMarqueeStartColor(getColor(c, R.color.color_play_bg04))
        t.setMarqueeCenterColor(getColor(c, R.color.color_widget_list_view_item04))
        t.setMarqueeEndColor(getColor(c, R.color.color_marquee_seek_on_04))
        return t
    }
}
