/*
 * Holds a theme's look as plain int fields, each read and written through its own getter and
 * setter pair. The class checks nothing and ties no field to another, so whoever fills it must set
 * each value a theme needs. Any field left unset reads back as 0, which Android never assigns as a
 * resource id and which, read as an ARGB colour, is fully transparent.
 */
package unnamed;

/**
 * One look of the app: drawables (resource ids) and colours (ARGB values) for the main screen, the
 * notification and the widgets. ThemeFactory fills one per theme.
 */
public class ThemeConfig {
    /**
     * Every field is an int, so drawables and colours share one type here and nothing stops a
     * colour from being stored where an id belongs, or the reverse.
     */
    private int badgeDrawable;
    private int bassDefaultDrawable;
    private int bassOffBackground;
    private int bassOffDrawable;
    private int bassScheduleBackground;
    private int bassScheduleDrawable;
    private int bassTopDrawable;
    private int bassTopOffDrawable;
    private int brightColor;
    private int eqDefaultBackground;
    private int eqDefaultDrawable;
    private int eqImage;
    private int eqOffBackground;
    private int eqOffDrawable;
    private int eqScheduleBackground;
    private int eqScheduleDrawable;
    private int eqSwitchOffDrawable;
    private int eqSwitchOnDrawable;
    private int eqTextColor;
    private int mainBackgroundColor;
    private int marqueeSeekOffColor;
    private int marqueeSeekOnColor;
    private int musicNextDrawable;
    private int musicPauseDrawable;
    private int musicPlayDrawable;
    private int musicPrevDrawable;
    private int onOffDrawable;
    private int playBackgroundColor;
    private int playTextColor;
    private int rippleDrawable;
    private int rippleMaskDrawable;
    private int secondaryColor;
    private int slideBackgroundColor;
    private int style;
    private int widgetBackground;
    private int widgetBigBackground;
    private int widgetBigBackgroundColor;
    private int widgetItemBackground;
    private int widgetItemUnselectedBackground;
    private int widgetListItemColor;
    private int widgetSpectrumBackground;
    private int widgetSpectrumOffIcon;
    private int widgetSpectrumOnIcon;
    private int widgetSwitchBackground;
    private int widgetSwitchOffDrawable;
    private int widgetSwitchOnDrawable;
    private int marqueeStartColor;
    private int marqueeCenterColor;
    private int marqueeEndColor;
    private int startColor;
    private int fontStyle;

    /**
     * Like every getter here, returns the stored int unchanged; 0 means the matching setter has
     * not run or was given 0.
     */
    public int getBadgeDrawable() {
        return badgeDrawable;
    }

    /**
     * Like every setter here, stores the value as given and overwrites any earlier one, with no
     * check of range or kind.
     */
    public void setBadgeDrawable(int badgeDrawable) {
        this.badgeDrawable = badgeDrawable;
    }

    public int getBassDefaultDrawable() {
        return bassDefaultDrawable;
    }

    public void setBassDefaultDrawable(int bassDefaultDrawable) {
        this.bassDefaultDrawable = bassDefaultDrawable;
    }

    public int getBassOffBackground() {
        return bassOffBackground;
    }

    public void setBassOffBackground(int bassOffBackground) {
        this.bassOffBackground = bassOffBackground;
    }

    public int getBassOffDrawable() {
        return bassOffDrawable;
    }

    public void setBassOffDrawable(int bassOffDrawable) {
        this.bassOffDrawable = bassOffDrawable;
    }

    public int getBassScheduleBackground() {
        return bassScheduleBackground;
    }

    public void setBassScheduleBackground(int bassScheduleBackground) {
        this.bassScheduleBackground = bassScheduleBackground;
    }

    public int getBassScheduleDrawable() {
        return bassScheduleDrawable;
    }

    public void setBassScheduleDrawable(int bassScheduleDrawable) {
        this.bassScheduleDrawable = bassScheduleDrawable;
    }

    public int getBassTopDrawable() {
        return bassTopDrawable;
    }

    public void setBassTopDrawable(int bassTopDrawable) {
        this.bassTopDrawable = bassTopDrawable;
    }

    public int getBassTopOffDrawable() {
        return bassTopOffDrawable;
    }

    public void setBassTopOffDrawable(int bassTopOffDrawable) {
        this.bassTopOffDrawable = bassTopOffDrawable;
    }

    public int getBrightColor() {
        return brightColor;
    }

    public void setBrightColor(int brightColor) {
        this.brightColor = brightColor;
    }

    public int getEqDefaultBackground() {
        return eqDefaultBackground;
    }

    public void setEqDefaultBackground(int eqDefaultBackground) {
        this.eqDefaultBackground = eqDefaultBackground;
    }

    public int getEqDefaultDrawable() {
        return eqDefaultDrawable;
    }

    public void setEqDefaultDrawable(int eqDefaultDrawable) {
        this.eqDefaultDrawable = eqDefaultDrawable;
    }

    public int getEqImage() {
        return eqImage;
    }

    public void setEqImage(int eqImage) {
        this.eqImage = eqImage;
    }

    public int getEqOffBackground() {
        return eqOffBackground;
    }

    public void setEqOffBackground(int eqOffBackground) {
        this.eqOffBackground = eqOffBackground;
    }

    public int getEqOffDrawable() {
        return eqOffDrawable;
    }

    public void setEqOffDrawable(int eqOffDrawable) {
        this.eqOffDrawable = eqOffDrawable;
    }

    public int getEqScheduleBackground() {
        return eqScheduleBackground;
    }

    public void setEqScheduleBackground(int eqScheduleBackground) {
        this.eqScheduleBackground = eqScheduleBackground;
    }

    public int getEqScheduleDrawable() {
        return eqScheduleDrawable;
    }

    public void setEqScheduleDrawable(int eqScheduleDrawable) {
        this.eqScheduleDrawable = eqScheduleDrawable;
    }

    public int getEqSwitchOffDrawable() {
        return eqSwitchOffDrawable;
    }

    public void setEqSwitchOffDrawable(int eqSwitchOffDrawable) {
        this.eqSwitchOffDrawable = eqSwitchOffDrawable;
    }

    public int getEqSwitchOnDrawable() {
        return eqSwitchOnDrawable;
    }

    public void setEqSwitchOnDrawable(int eqSwitchOnDrawable) {
        this.eqSwitchOnDrawable = eqSwitchOnDrawable;
    }

    public int getEqTextColor() {
        return eqTextColor;
    }

    public void setEqTextColor(int eqTextColor) {
        this.eqTextColor = eqTextColor;
    }

    public int getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public void setMainBackgroundColor(int mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    public int getMarqueeSeekOffColor() {
        return marqueeSeekOffColor;
    }

    public void setMarqueeSeekOffColor(int marqueeSeekOffColor) {
        this.marqueeSeekOffColor = marqueeSeekOffColor;
    }

    public int getMarqueeSeekOnColor() {
        return marqueeSeekOnColor;
    }

    public void setMarqueeSeekOnColor(int marqueeSeekOnColor) {
        this.marqueeSeekOnColor = marqueeSeekOnColor;
    }

    public int getMusicNextDrawable() {
        return musicNextDrawable;
    }

    public void setMusicNextDrawable(int musicNextDrawable) {
        this.musicNextDrawable = musicNextDrawable;
    }

    public int getMusicPauseDrawable() {
        return musicPauseDrawable;
    }

    public void setMusicPauseDrawable(int musicPauseDrawable) {
        this.musicPauseDrawable = musicPauseDrawable;
    }

    public int getMusicPlayDrawable() {
        return musicPlayDrawable;
    }

    public void setMusicPlayDrawable(int musicPlayDrawable) {
        this.musicPlayDrawable = musicPlayDrawable;
    }

    public int getMusicPrevDrawable() {
        return musicPrevDrawable;
    }

    public void setMusicPrevDrawable(int musicPrevDrawable) {
        this.musicPrevDrawable = musicPrevDrawable;
    }

    public int getOnOffDrawable() {
        return onOffDrawable;
    }

    public void setOnOffDrawable(int onOffDrawable) {
        this.onOffDrawable = onOffDrawable;
    }

    public int getPlayBackgroundColor() {
        return playBackgroundColor;
    }

    public void setPlayBackgroundColor(int playBackgroundColor) {
        this.playBackgroundColor = playBackgroundColor;
    }

    public int getPlayTextColor() {
        return playTextColor;
    }

    public void setPlayTextColor(int playTextColor) {
        this.playTextColor = playTextColor;
    }

    public int getRippleDrawable() {
        return rippleDrawable;
    }

    public void setRippleDrawable(int rippleDrawable) {
        this.rippleDrawable = rippleDrawable;
    }

    public int getRippleMaskDrawable() {
        return rippleMaskDrawable;
    }

    public void setRippleMaskDrawable(int rippleMaskDrawable) {
        this.rippleMaskDrawable = rippleMaskDrawable;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public int getSlideBackgroundColor() {
        return slideBackgroundColor;
    }

    public void setSlideBackgroundColor(int slideBackgroundColor) {
        this.slideBackgroundColor = slideBackgroundColor;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getWidgetBackground() {
        return widgetBackground;
    }

    public void setWidgetBackground(int widgetBackground) {
        this.widgetBackground = widgetBackground;
    }

    public int getWidgetBigBackground() {
        return widgetBigBackground;
    }

    public void setWidgetBigBackground(int widgetBigBackground) {
        this.widgetBigBackground = widgetBigBackground;
    }

    public int getWidgetBigBackgroundColor() {
        return widgetBigBackgroundColor;
    }

    public void setWidgetBigBackgroundColor(int widgetBigBackgroundColor) {
        this.widgetBigBackgroundColor = widgetBigBackgroundColor;
    }

    public int getWidgetItemBackground() {
        return widgetItemBackground;
    }

    public void setWidgetItemBackground(int widgetItemBackground) {
        this.widgetItemBackground = widgetItemBackground;
    }

    public int getWidgetItemUnselectedBackground() {
        return widgetItemUnselectedBackground;
    }

    public void setWidgetItemUnselectedBackground(int widgetItemUnselectedBackground) {
        this.widgetItemUnselectedBackground = widgetItemUnselectedBackground;
    }

    public int getWidgetListItemColor() {
        return widgetListItemColor;
    }

    public void setWidgetListItemColor(int widgetListItemColor) {
        this.widgetListItemColor = widgetListItemColor;
    }

    public int getWidgetSpectrumBackground() {
        return widgetSpectrumBackground;
    }

    public void setWidgetSpectrumBackground(int widgetSpectrumBackground) {
        this.widgetSpectrumBackground = widgetSpectrumBackground;
    }

    public int getWidgetSpectrumOffIcon() {
        return widgetSpectrumOffIcon;
    }

    public void setWidgetSpectrumOffIcon(int widgetSpectrumOffIcon) {
        this.widgetSpectrumOffIcon = widgetSpectrumOffIcon;
    }

    public int getWidgetSpectrumOnIcon() {
        return widgetSpectrumOnIcon;
    }

    public void setWidgetSpectrumOnIcon(int widgetSpectrumOnIcon) {
        this.widgetSpectrumOnIcon = widgetSpectrumOnIcon;
    }

    public int getWidgetSwitchBackground() {
        return widgetSwitchBackground;
    }

    public void setWidgetSwitchBackground(int widgetSwitchBackground) {
        this.widgetSwitchBackground = widgetSwitchBackground;
    }

    public int getWidgetSwitchOffDrawable() {
        return widgetSwitchOffDrawable;
    }

    public void setWidgetSwitchOffDrawable(int widgetSwitchOffDrawable) {
        this.widgetSwitchOffDrawable = widgetSwitchOffDrawable;
    }

    public int getWidgetSwitchOnDrawable() {
        return widgetSwitchOnDrawable;
    }

    public void setWidgetSwitchOnDrawable(int widgetSwitchOnDrawable) {
        this.widgetSwitchOnDrawable = widgetSwitchOnDrawable;
    }

    public int getMarqueeStartColor() {
        return marqueeStartColor;
    }

    public void setMarqueeStartColor(int marqueeStartColor) {
        this.marqueeStartColor = marqueeStartColor;
    }

    public int getMarqueeCenterColor() {
        return marqueeCenterColor;
    }

    public void setMarqueeCenterColor(int marqueeCenterColor) {
        this.marqueeCenterColor = marqueeCenterColor;
    }

    public int getMarqueeEndColor() {
        return marqueeEndColor;
    }

    public void setMarqueeEndColor(int marqueeEndColor) {
        this.marqueeEndColor = marqueeEndColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }
}
