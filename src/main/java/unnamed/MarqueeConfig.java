/*
 * Holds marquee display settings in mutable public static fields shared by the whole process. Each
 * field is reachable directly or through a getter and a setter that stores and returns its
 * argument. The nested Builder keeps its own instance copy of most settings, with defaults
 * matching the static ones, and pushToConfig copies them into the statics through those setters.
 * apply either pushes every time or pushes only while the static ready flag is still false, then
 * raises that flag. Nothing here locks, validates or range-checks a value.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class MarqueeConfig {
    /**
     * Fields without an initializer start at Java's defaults: 0 for int, false for boolean, and
     * null for Drawable and String. They keep those values until a setter or pushToConfig writes
     * them.
     */
    public static int cornerRadius;
    public static int padding;
    /**
     * visible starts true here, and the Builder also starts visible and enabled as true, so a push
     * from an untouched Builder keeps both visible and expanded true.
     */
    public static boolean visible = true;
    /**
     * iconRes and the five index fields start at -1, and the Builder constructor sets the same -1.
     * Nothing in this class treats -1 specially or compares an index with count.
     */
    public static int iconRes = -1;
    public static Drawable background;
    /**
     * The Builder constructor repeats the textColor, strokeColor, fillColor, hintColor and
     * titleColor numbers exactly, so a push from a fresh Builder rewrites these five with
     * identical values.
     */
    public static int textColor = -14474460;
    public static int strokeColor = -1;
    public static int fillColor = -1;
    public static int hintColor = -1;
    public static int titleColor = -13487565;
    /**
     * The Builder's dividerColor has no initializer, so a fresh Builder holds 0 there, not this
     * -43230.
     */
    public static int dividerColor = -43230;
    public static int marginStart;
    public static int marginEnd;
    public static int marginTop;
    public static int marginBottom;
    /**
     * maxLines 2 and lineSpacing 5 are repeated in the Builder constructor, so a default push
     * leaves them as they start.
     */
    public static int maxLines = 2;
    public static int lineSpacing = 5;
    /**
     * autoPlay, loopEnabled, muted and paused start false. Of these, the Builder offers only
     * withMuted, so the other three must be assigned on its public fields before a push.
     */
    public static boolean autoPlay;
    public static boolean loopEnabled;
    public static boolean muted;
    public static boolean paused;
    /**
     * width and height receive the Builder's offsetX and offsetY in pushToConfig, since the
     * Builder has no width or height field.
     */
    public static int width;
    public static int height;
    public static int progress;
    /**
     * No Drawable field has a default, and the Builder has no with method for any Drawable. These
     * fields change only through the static setters or by assigning the Builder's public fields
     * before a push.
     */
    public static Drawable thumb;
    public static Drawable track;
    public static Drawable indicator;
    public static Drawable icon;
    public static Drawable iconSelected;
    public static int gravity;
    public static Drawable headerBackground;
    public static Drawable footerBackground;
    public static Drawable dividerDrawable;
    public static Drawable overlay;
    public static Drawable cover;
    public static Drawable placeholder;
    /**
     * colorHex is kept as a String and is never parsed here. The Builder starts with the same
     * text, and a push copies the Builder's reference into this field.
     */
    public static String colorHex = "#FF5722";
    public static Drawable errorDrawable;
    public static Drawable closeIcon;
    public static Drawable playIcon;
    public static boolean expanded = true;
    /**
     * ready is the once-only guard read by Builder.apply and is never written by pushToConfig. It
     * starts false, and within this class only apply raises it after a push, so setReady(false) is
     * what reopens the one-time push.
     */
    public static boolean ready;
    public static int startIndex = -1;
    public static int endIndex = -1;
    public static int selectedIndex = -1;
    public static int focusIndex = -1;
    public static int anchorIndex = -1;
    public static String title;
    public static String subtitle;
    public static String summary;
    public static int count;
    public static int tag;
    /**
     * Static initializers run in textual order. tag, declared just above without an initializer,
     * first gets DrawableIds.marquee_home_button1_open from the inner assignment. startColor then
     * takes the value of that assignment expression, so both start equal. Moving tag's declaration
     * below this line with an initializer of its own would overwrite this value afterwards.
     */
    public static int startColor = tag = DrawableIds.marquee_home_button1_open;
    public static int endColor;
    /**
     * The same chained form gives endColor and fontStyle one shared starting id. Because they are
     * separate int fields, setting one later leaves the other unchanged.
     */
    public static int fontStyle = endColor = DrawableIds.marquee_home_button_no;
    /**
     * These defaults are copied from DrawableIds once, while MarqueeConfig initializes, and after
     * that are plain int values like any other field.
     */
    public static int elevation = DrawableIds.marquee_home_button1;
    public static int strokeWidth = DrawableIds.marquee_bass_progress_bar_bg_dot_turn_off;
    public static int radius = DrawableIds.marquee_home_bg10_2;
    public static int scale = DrawableIds.marquee_bass_progress_bar_bg_turn_off_equalizer;
    public static int alpha = DrawableIds.marquee_home_bg1_2;
    public static int ripple = DrawableIds.marquee_btn_ripple01;
    /**
     * colorPrimary through colorDelete get their start values from the static block below. Because
     * these declarations have no initializers, nothing overwrites what the block writes.
     */
    public static int colorPrimary;
    public static int colorSecondary;
    public static int colorTertiary;
    public static int floatingIcon;
    public static int radian1;
    public static int radian2;
    public static int radian3;
    public static int radian4;
    public static int lampWidth;
    public static int lampSpeed;
    public static int colorAdd;
    public static int colorDelete;

    static {
        // The block runs after every field initializer above it. colorPrimary, colorSecondary and
        // colorTertiary all take the same id that radius starts with, so the four are equal until
        // one of them is set.
        int homeBackground = DrawableIds.marquee_home_bg10_2;
        colorPrimary = homeBackground;
        colorSecondary = homeBackground;
        colorTertiary = homeBackground;
        floatingIcon = DrawableIds.marquee_ic_revolving_lamp_floating_window;
        radian1 = DrawableIds.marquee_ic_revolving_lamp_radian01;
        radian2 = DrawableIds.marquee_ic_revolving_lamp_radian02;
        radian3 = DrawableIds.marquee_ic_revolving_lamp_radian03;
        radian4 = DrawableIds.marquee_ic_revolving_lamp_radian04;
        lampWidth = DrawableIds.marquee_ic_revolving_lamp_width;
        lampSpeed = DrawableIds.marquee_ic_revolving_lamp_speed;
        colorAdd = DrawableIds.marquee_ic_revolving_lamp_color_add;
        colorDelete = DrawableIds.marquee_ic_revolving_lamp_color_delete;
    }

    /**
     * Every setter here stores its argument and returns it unchanged, so a call can sit inside an
     * expression: int c = setTextColor(5) leaves both textColor and c at 5. pushToConfig ignores
     * these return values.
     */
    public static int setTextColor(int value) {
        textColor = value;
        return value;
    }

    public static boolean isReady() {
        return ready;
    }

    public static Drawable getOverlay() {
        return overlay;
    }

    public static int setStrokeColor(int value) {
        strokeColor = value;
        return value;
    }

    /**
     * Besides Builder.apply, any caller can use this to close the once-only push or open it again.
     */
    public static boolean setReady(boolean val) {
        ready = val;
        return val;
    }

    public static int getTitleColor() {
        return titleColor;
    }

    public static int setFillColor(int value) {
        fillColor = value;
        return value;
    }

    public static int setRadius(int value) {
        radius = value;
        return value;
    }

    public static int getLineSpacing() {
        return lineSpacing;
    }

    public static int setHintColor(int value) {
        hintColor = value;
        return value;
    }

    public static int setScale(int value) {
        scale = value;
        return value;
    }

    public static int getColorTertiary() {
        return colorTertiary;
    }

    public static int setTitleColor(int value) {
        titleColor = value;
        return value;
    }

    public static int getColorAdd() {
        return colorAdd;
    }

    public static Drawable getPlayIcon() {
        return playIcon;
    }

    public static int setColorAdd(int value) {
        colorAdd = value;
        return value;
    }

    public static int getElevation() {
        return elevation;
    }

    public static int getLampSpeed() {
        return lampSpeed;
    }

    public static int setColorDelete(int value) {
        colorDelete = value;
        return value;
    }

    public static Drawable getIconSelected() {
        return iconSelected;
    }

    public static String getColorHex() {
        return colorHex;
    }

    public static int setMarginStart(int value) {
        marginStart = value;
        return value;
    }

    public static int getGravity() {
        return gravity;
    }

    public static int getStrokeColor() {
        return strokeColor;
    }

    public static int setMarginEnd(int value) {
        marginEnd = value;
        return value;
    }

    public static Drawable getHeaderBackground() {
        return headerBackground;
    }

    /**
     * tag and startColor are separate fields that only start equal, so setTag leaves getStartColor
     * unchanged.
     */
    public static int getTag() {
        return tag;
    }

    public static int setFontStyle(int value) {
        fontStyle = value;
        return value;
    }

    public static int getIconRes() {
        return iconRes;
    }

    public static Drawable getThumb() {
        return thumb;
    }

    public static int setMarginTop(int value) {
        marginTop = value;
        return value;
    }

    public static Drawable getBackground() {
        return background;
    }

    public static int getEndColor() {
        return endColor;
    }

    public static int setMarginBottom(int value) {
        marginBottom = value;
        return value;
    }

    public static String getTitle() {
        return title;
    }

    public static Drawable getIndicator() {
        return indicator;
    }

    public static int setMaxLines(int value) {
        maxLines = value;
        return value;
    }

    public static int getCount() {
        return count;
    }

    public static int getMaxLines() {
        return maxLines;
    }

    public static int setLineSpacing(int value) {
        lineSpacing = value;
        return value;
    }

    public static String getSubtitle() {
        return subtitle;
    }

    public static int getColorSecondary() {
        return colorSecondary;
    }

    public static int getCornerRadius() {
        return cornerRadius;
    }

    public static Drawable getCloseIcon() {
        return closeIcon;
    }

    public static boolean setAutoPlay(boolean value) {
        autoPlay = value;
        return value;
    }

    public static String getSummary() {
        return summary;
    }

    public static int getLampWidth() {
        return lampWidth;
    }

    public static boolean setLoopEnabled(boolean value) {
        loopEnabled = value;
        return value;
    }

    public static int getPadding() {
        return padding;
    }

    /**
     * Holds the Builder's offsetY from the latest pushToConfig, unless setHeight was called after
     * that push.
     */
    public static int getHeight() {
        return height;
    }

    public static boolean setMuted(boolean value) {
        muted = value;
        return value;
    }

    public static int getTextColor() {
        return textColor;
    }

    public static int getWidth() {
        return width;
    }

    public static boolean setPaused(boolean value) {
        paused = value;
        return value;
    }

    public static int getProgress() {
        return progress;
    }

    public static int getStrokeWidth() {
        return strokeWidth;
    }

    public static int setWidth(int value) {
        width = value;
        return value;
    }

    public static int getColorDelete() {
        return colorDelete;
    }

    public static Drawable getFooterBackground() {
        return footerBackground;
    }

    public static int setElevation(int value) {
        elevation = value;
        return value;
    }

    public static int getHintColor() {
        return hintColor;
    }

    public static boolean isMuted() {
        return muted;
    }

    public static int setHeight(int value) {
        height = value;
        return value;
    }

    public static int getAlpha() {
        return alpha;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static int setDividerColor(int value) {
        dividerColor = value;
        return value;
    }

    public static Drawable getCover() {
        return cover;
    }

    public static boolean isLoopEnabled() {
        return loopEnabled;
    }

    public static int setProgress(int value) {
        progress = value;
        return value;
    }

    public static int getStartColor() {
        return startColor;
    }

    public static boolean isAutoPlay() {
        return autoPlay;
    }

    public static Drawable setThumb(Drawable value) {
        thumb = value;
        return value;
    }

    public static Drawable getTrack() {
        return track;
    }

    public static Drawable setIndicator(Drawable value) {
        indicator = value;
        return value;
    }

    public static int getFontStyle() {
        return fontStyle;
    }

    public static int setTag(int value) {
        tag = value;
        return value;
    }

    public static Drawable setIcon(Drawable value) {
        icon = value;
        return value;
    }

    public static Drawable getIcon() {
        return icon;
    }

    public static int setAlpha(int value) {
        alpha = value;
        return value;
    }

    public static Drawable setIconSelected(Drawable value) {
        iconSelected = value;
        return value;
    }

    public static int getFloatingIcon() {
        return floatingIcon;
    }

    public static int setStartColor(int value) {
        startColor = value;
        return value;
    }

    public static Drawable setHeaderBackground(Drawable value) {
        headerBackground = value;
        return value;
    }

    /**
     * Written by pushToConfig from the Builder's enabled field, because the Builder has no
     * expanded field.
     */
    public static boolean isExpanded() {
        return expanded;
    }

    public static String setColorHex(String value) {
        colorHex = value;
        return value;
    }

    public static Drawable setFooterBackground(Drawable value) {
        footerBackground = value;
        return value;
    }

    public static boolean isVisible() {
        return visible;
    }

    public static int setRipple(int value) {
        ripple = value;
        return value;
    }

    public static Drawable setDividerDrawable(Drawable value) {
        dividerDrawable = value;
        return value;
    }

    public static int getFillColor() {
        return fillColor;
    }

    public static int setColorPrimary(int value) {
        colorPrimary = value;
        return value;
    }

    public static int setGravity(int value) {
        gravity = value;
        return value;
    }

    public static int getDividerColor() {
        return dividerColor;
    }

    public static int setColorSecondary(int value) {
        colorSecondary = value;
        return value;
    }

    public static Drawable setOverlay(Drawable value) {
        overlay = value;
        return value;
    }

    public static int getMarginBottom() {
        return marginBottom;
    }

    public static int setColorTertiary(int value) {
        colorTertiary = value;
        return value;
    }

    public static Drawable setCover(Drawable value) {
        cover = value;
        return value;
    }

    public static int getMarginTop() {
        return marginTop;
    }

    public static int setFloatingIcon(int value) {
        floatingIcon = value;
        return value;
    }

    public static Drawable setPlaceholder(Drawable value) {
        placeholder = value;
        return value;
    }

    public static int getMarginEnd() {
        return marginEnd;
    }

    public static int setRadian1(int value) {
        radian1 = value;
        return value;
    }

    public static int getMarginStart() {
        return marginStart;
    }

    public static int setRadian2(int value) {
        radian2 = value;
        return value;
    }

    public static int getColorPrimary() {
        return colorPrimary;
    }

    public static int setRadian3(int value) {
        radian3 = value;
        return value;
    }

    public static Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public static int setRadian4(int value) {
        radian4 = value;
        return value;
    }

    public static int getRadian1() {
        return radian1;
    }

    public static Drawable setTrack(Drawable value) {
        track = value;
        return value;
    }

    public static Drawable setErrorDrawable(Drawable value) {
        errorDrawable = value;
        return value;
    }

    public static int getRadian2() {
        return radian2;
    }

    public static int setLampWidth(int value) {
        lampWidth = value;
        return value;
    }

    public static Drawable setCloseIcon(Drawable value) {
        closeIcon = value;
        return value;
    }

    public static int getRadian3() {
        return radian3;
    }

    public static int setLampSpeed(int value) {
        lampSpeed = value;
        return value;
    }

    public static Drawable setPlayIcon(Drawable value) {
        playIcon = value;
        return value;
    }

    public static int getRadian4() {
        return radian4;
    }

    public static String setTitle(String value) {
        title = value;
        return value;
    }

    public static int setStrokeWidth(int value) {
        strokeWidth = value;
        return value;
    }

    public static int getRipple() {
        return ripple;
    }

    public static String setSubtitle(String value) {
        subtitle = value;
        return value;
    }

    public static Drawable getPlaceholder() {
        return placeholder;
    }

    public static String setSummary(String value) {
        summary = value;
        return value;
    }

    public static int getSelectedIndex() {
        return selectedIndex;
    }

    public static int setCount(int value) {
        count = value;
        return value;
    }

    public static int getAnchorIndex() {
        return anchorIndex;
    }

    public static int setCornerRadius(int value) {
        cornerRadius = value;
        return value;
    }

    public static boolean setExpanded(boolean value) {
        expanded = value;
        return value;
    }

    public static int getFocusIndex() {
        return focusIndex;
    }

    public static int setPadding(int value) {
        padding = value;
        return value;
    }

    public static int setStartIndex(int value) {
        startIndex = value;
        return value;
    }

    public static int getEndIndex() {
        return endIndex;
    }

    public static boolean setVisible(boolean value) {
        visible = value;
        return value;
    }

    public static int setEndIndex(int value) {
        endIndex = value;
        return value;
    }

    public static int getStartIndex() {
        return startIndex;
    }

    public static int setIconRes(int value) {
        iconRes = value;
        return value;
    }

    public static int setSelectedIndex(int value) {
        selectedIndex = value;
        return value;
    }

    public static int getRadius() {
        return radius;
    }

    public static int setEndColor(int value) {
        endColor = value;
        return value;
    }

    public static int setFocusIndex(int value) {
        focusIndex = value;
        return value;
    }

    public static Drawable getDividerDrawable() {
        return dividerDrawable;
    }

    public static Drawable setBackground(Drawable value) {
        background = value;
        return value;
    }

    public static int setAnchorIndex(int value) {
        anchorIndex = value;
        return value;
    }

    public static int getScale() {
        return scale;
    }

    // The echo methods return their argument unchanged and store nothing.
    public static boolean echoBoolean(boolean value) {
        return value;
    }

    public static Drawable echoLeftDrawable(Drawable value) {
        return value;
    }

    public static Drawable echoRightDrawable(Drawable value) {
        return value;
    }

    public static Drawable echoTopDrawable(Drawable value) {
        return value;
    }

    public static Drawable echoBottomDrawable(Drawable value) {
        return value;
    }

    public static Drawable echoStartDrawable(Drawable value) {
        return value;
    }

    public static Drawable echoEndDrawable(Drawable value) {
        return value;
    }

    public static Drawable echoCenterDrawable(Drawable value) {
        return value;
    }

    /**
     * A mutable staging object: with methods and public-field writes change only this instance,
     * and nothing reaches MarqueeConfig until apply or pushToConfig runs. It also carries
     * echoFlag, eight direction-named drawables, offsetX, offsetY, enabled and animated, none of
     * which has a static field of the same name.
     */
    public static class Builder {
        public int cornerRadius;
        public int padding;
        public Drawable background;
        public int dividerColor;
        public boolean echoFlag;
        public boolean autoPlay;
        public boolean loopEnabled;
        public boolean muted;
        public boolean paused;
        public int progress;
        public Drawable thumb;
        public Drawable track;
        public Drawable indicator;
        public Drawable icon;
        public int gravity;
        public Drawable iconSelected;
        public Drawable headerBackground;
        public Drawable footerBackground;
        public Drawable dividerDrawable;
        public Drawable overlay;
        public Drawable cover;
        public Drawable placeholder;
        public Drawable leftDrawable;
        public Drawable rightDrawable;
        public Drawable topDrawable;
        public Drawable bottomDrawable;
        public Drawable errorDrawable;
        public Drawable closeIcon;
        public Drawable playIcon;
        public Drawable startDrawable;
        public Drawable endDrawable;
        public Drawable centerDrawable;
        public String title;
        public String subtitle;
        public String summary;
        public int count;
        public int tag;
        /**
         * Field initializers run before the constructor body and in textual order, so tag and
         * startColor both start at marquee_home_button1_open, as in the outer class.
         */
        public int startColor = tag = DrawableIds.marquee_home_button1_open;
        public int endColor;
        public int fontStyle = endColor = DrawableIds.marquee_home_button_no;
        public int elevation = DrawableIds.marquee_home_button1;
        public int strokeWidth = DrawableIds.marquee_bass_progress_bar_bg_dot_turn_off;
        public int radius = DrawableIds.marquee_home_bg10_2;
        /**
         * As in the outer class, radius and scale each start with their own id, so a default push
         * changes neither.
         */
        public int scale = DrawableIds.marquee_bass_progress_bar_bg_turn_off_equalizer;
        public int alpha = DrawableIds.marquee_home_bg1_2;
        public String colorHex = "#FF5722";
        public int ripple = DrawableIds.marquee_btn_ripple01;
        public int colorPrimary;
        public int colorSecondary;
        public int colorTertiary;
        public int floatingIcon;
        public int radian1;
        public int radian2;
        public int radian3;
        public int radian4;
        public int lampWidth;
        public int lampSpeed;
        /**
         * visible through anchorIndex get their start values in the constructor below, not here.
         * Until that body runs they hold Java defaults.
         */
        public boolean visible;
        public int iconRes;
        public int textColor;
        public int strokeColor;
        public int fillColor;
        public int hintColor;
        public int titleColor;
        public int colorAdd;
        public int colorDelete;
        public int marginStart;
        public int marginEnd;
        public int marginTop;
        public int marginBottom;
        public int maxLines;
        public int lineSpacing;
        public int offsetX;
        public int offsetY;
        /**
         * enabled is pushed into MarqueeConfig.expanded. animated is never pushed; it only picks
         * which path apply takes.
         */
        public boolean enabled;
        public boolean animated;
        public int startIndex;
        public int endIndex;
        public int selectedIndex;
        public int focusIndex;
        public int anchorIndex;

        /**
         * Sets the remaining defaults to the outer class's static start values. As a result,
         * pushToConfig on an untouched Builder restores every pushed static to its initial value,
         * except that dividerColor becomes 0 instead of -43230.
         */
        public Builder() {
            int homeBackground = DrawableIds.marquee_home_bg10_2;
            colorPrimary = homeBackground;
            colorSecondary = homeBackground;
            colorTertiary = homeBackground;
            floatingIcon = DrawableIds.marquee_ic_revolving_lamp_floating_window;
            radian1 = DrawableIds.marquee_ic_revolving_lamp_radian01;
            radian2 = DrawableIds.marquee_ic_revolving_lamp_radian02;
            radian3 = DrawableIds.marquee_ic_revolving_lamp_radian03;
            radian4 = DrawableIds.marquee_ic_revolving_lamp_radian04;
            lampWidth = DrawableIds.marquee_ic_revolving_lamp_width;
            lampSpeed = DrawableIds.marquee_ic_revolving_lamp_speed;

            this.visible = true;
            this.iconRes = -1;
            this.textColor = -14474460;
            this.strokeColor = -1;
            this.fillColor = -1;
            this.hintColor = -1;
            this.titleColor = -13487565;
            this.colorAdd = DrawableIds.marquee_ic_revolving_lamp_color_add;
            this.colorDelete = DrawableIds.marquee_ic_revolving_lamp_color_delete;

            this.marginStart = 0;
            this.marginEnd = 0;
            this.marginTop = 0;
            this.marginBottom = 0;
            this.maxLines = 2;
            this.lineSpacing = 5;
            this.offsetX = 0;
            this.offsetY = 0;

            // animated starts true, so by default apply pushes only while MarqueeConfig.isReady()
            // is false.
            this.enabled = true;
            this.animated = true;
            this.startIndex = -1;
            this.endIndex = -1;
            this.selectedIndex = -1;
            this.focusIndex = -1;
            this.anchorIndex = -1;
        }

        // When the once-only flag is set, the values are pushed only the first time.
        public void apply() {
            // Trace: a first Builder with animated true finds ready false, so it pushes and sets
            // ready. A second animated Builder, even with other values, finds ready true and
            // pushes nothing. A Builder given withAnimated(false) pushes on every call and leaves
            // ready as it is.
            if (animated) {
                if (!MarqueeConfig.isReady()) {
                    // ready is raised only after the push returns, so the flag marks a completed
                    // copy rather than an attempted one.
                    pushToConfig();
                    MarqueeConfig.setReady(true);
                }
            } else {
                pushToConfig();
            }
        }

        /**
         * Each with method stores its argument on this Builder without checking it, null included,
         * and returns this so calls can be chained before apply.
         */
        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder withSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder withTextColor(int color) {
            this.textColor = color;
            return this;
        }

        /**
         * Changes startColor only. tag, which starts with the same id, keeps its value unless
         * withTag is also called.
         */
        public Builder withStartColor(int color) {
            this.startColor = color;
            return this;
        }

        public Builder withFontStyle(int fontStyle) {
            this.fontStyle = fontStyle;
            return this;
        }

        public Builder withVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder withMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder withFillColor(int fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public Builder withDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * true makes apply push only while MarqueeConfig.isReady() is false; false makes apply
         * push on every call.
         */
        public Builder withAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder withRipple(int ripple) {
            this.ripple = ripple;
            return this;
        }

        /**
         * Any int is accepted; no index is checked against another index or against count.
         */
        public Builder withSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public Builder withAnchorIndex(int anchorIndex) {
            this.anchorIndex = anchorIndex;
            return this;
        }

        public Builder withFocusIndex(int focusIndex) {
            this.focusIndex = focusIndex;
            return this;
        }

        public Builder withEndIndex(int endIndex) {
            this.endIndex = endIndex;
            return this;
        }

        public Builder withStartIndex(int startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        public Builder withTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * The text is stored unparsed, so whatever string is given ends up in
         * MarqueeConfig.colorHex unchanged.
         */
        public Builder withColorHex(String colorHex) {
            this.colorHex = colorHex;
            return this;
        }

        public Builder withStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder withTag(int tag) {
            this.tag = tag;
            return this;
        }

        public Builder withEndColor(int endColor) {
            this.endColor = endColor;
            return this;
        }

        /**
         * Copies this Builder into the statics one setter at a time, in a fixed order. Fields that
         * have no with method, such as cornerRadius, padding and every Drawable, are pushed too,
         * so their Builder values (0 or null unless assigned directly) overwrite whatever the
         * statics held.
         */
        public final void pushToConfig() {
            MarqueeConfig.setTag(tag);
            MarqueeConfig.setStartColor(this.startColor);
            MarqueeConfig.setTrack(track);
            MarqueeConfig.setEndColor(this.endColor);
            MarqueeConfig.setFontStyle(fontStyle);
            MarqueeConfig.setElevation(this.elevation);
            MarqueeConfig.setGravity(this.gravity);
            MarqueeConfig.setStrokeWidth(this.strokeWidth);
            MarqueeConfig.setRadius(this.radius);
            MarqueeConfig.setScale(this.scale);
            MarqueeConfig.setAlpha(this.alpha);
            MarqueeConfig.setColorHex(this.colorHex);
            MarqueeConfig.setRipple(this.ripple);
            MarqueeConfig.setColorPrimary(this.colorPrimary);
            MarqueeConfig.setColorSecondary(colorSecondary);
            MarqueeConfig.setColorTertiary(this.colorTertiary);
            MarqueeConfig.setFloatingIcon(this.floatingIcon);
            MarqueeConfig.setRadian1(radian1);
            MarqueeConfig.setRadian2(radian2);
            MarqueeConfig.setRadian3(this.radian3);
            MarqueeConfig.setRadian4(this.radian4);
            MarqueeConfig.setLampWidth(this.lampWidth);
            MarqueeConfig.setLampSpeed(this.lampSpeed);
            // The strings are copied as references, so a null Builder title, subtitle or summary
            // clears the static one.
            MarqueeConfig.setTitle(this.title);
            MarqueeConfig.setSubtitle(this.subtitle);
            MarqueeConfig.setSummary(this.summary);
            MarqueeConfig.setCount(this.count);
            MarqueeConfig.setCornerRadius(cornerRadius);
            MarqueeConfig.setPadding(padding);
            MarqueeConfig.setVisible(visible);
            MarqueeConfig.setIconRes(iconRes);
            MarqueeConfig.setBackground(background);
            MarqueeConfig.setTextColor(textColor);
            MarqueeConfig.setStrokeColor(strokeColor);
            MarqueeConfig.setFillColor(fillColor);
            MarqueeConfig.setHintColor(hintColor);
            MarqueeConfig.setTitleColor(titleColor);
            MarqueeConfig.setColorAdd(colorAdd);
            MarqueeConfig.setColorDelete(colorDelete);
            MarqueeConfig.setMarginStart(marginStart);
            MarqueeConfig.setMarginEnd(marginEnd);
            MarqueeConfig.setMarginTop(marginTop);
            MarqueeConfig.setMarginBottom(marginBottom);
            MarqueeConfig.setMaxLines(maxLines);
            MarqueeConfig.setLineSpacing(lineSpacing);
            // echoBoolean and the echo Drawable calls below store nothing. echoFlag and the left,
            // right, top, bottom, start, end and center drawables therefore never change
            // MarqueeConfig.
            MarqueeConfig.echoBoolean(echoFlag);
            MarqueeConfig.setAutoPlay(autoPlay);
            MarqueeConfig.setLoopEnabled(loopEnabled);
            MarqueeConfig.setMuted(muted);
            MarqueeConfig.setPaused(paused);
            // offsetX and offsetY land in width and height. For example, withOffsetX(40) followed
            // by a push makes getWidth() return 40.
            MarqueeConfig.setWidth(offsetX);
            MarqueeConfig.setHeight(offsetY);
            MarqueeConfig.setDividerColor(dividerColor);
            MarqueeConfig.setProgress(progress);
            MarqueeConfig.setThumb(thumb);
            MarqueeConfig.setTrack(track);
            MarqueeConfig.setIndicator(indicator);
            MarqueeConfig.setIcon(icon);
            MarqueeConfig.setIconSelected(this.iconSelected);
            MarqueeConfig.setHeaderBackground(headerBackground);
            MarqueeConfig.setFooterBackground(footerBackground);
            MarqueeConfig.setDividerDrawable(dividerDrawable);
            MarqueeConfig.setOverlay(overlay);
            MarqueeConfig.setCover(cover);
            MarqueeConfig.setPlaceholder(placeholder);
            MarqueeConfig.echoLeftDrawable(leftDrawable);
            MarqueeConfig.echoRightDrawable(rightDrawable);
            MarqueeConfig.echoTopDrawable(topDrawable);
            MarqueeConfig.echoBottomDrawable(bottomDrawable);
            MarqueeConfig.setErrorDrawable(this.errorDrawable);
            MarqueeConfig.setCloseIcon(closeIcon);
            MarqueeConfig.setPlayIcon(playIcon);
            MarqueeConfig.echoStartDrawable(startDrawable);
            MarqueeConfig.echoEndDrawable(this.endDrawable);
            MarqueeConfig.echoCenterDrawable(this.centerDrawable);
            // The static expanded receives enabled. The Builder offers no with method for enabled,
            // so changing it means assigning the field directly.
            MarqueeConfig.setExpanded(this.enabled);
            MarqueeConfig.setStartIndex(this.startIndex);
            MarqueeConfig.setEndIndex(this.endIndex);
            MarqueeConfig.setSelectedIndex(selectedIndex);
            MarqueeConfig.setFocusIndex(focusIndex);
            MarqueeConfig.setAnchorIndex(anchorIndex);
        }

        public Builder withOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder withOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }
    }
}
