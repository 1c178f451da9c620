/*
 * Holds the id, colors and spacing used to style a gift item, built through Builder or rebuilt
 * from a Parcel. Static helpers load title and description text from paired string-array resources
 * into maps. Other helpers bind the looked-up text to TextViews and also set it as the view's
 * content description for accessibility.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

import bassbooster.equalizer.bass.R;

import java.util.HashMap;
import java.util.Map;

public class GiftStyle implements Parcelable {
    public int giftId;
    public int backgroundColor;
    public int spacing;
    public int titleColor;
    public int descriptionColor;

    /**
     * Copies every Builder field, so any builder value left unset keeps its Builder default.
     */
    public GiftStyle(Builder builder) {
        this.giftId = builder.giftId;
        this.backgroundColor = builder.backgroundColor;
        this.spacing = builder.spacing;
        this.titleColor = builder.titleColor;
        this.descriptionColor = builder.descriptionColor;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here must match the read order in GiftStyle(Parcel). Parcel fields carry no
     * names, so a mismatch silently swaps values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(giftId);
        dest.writeInt(backgroundColor);
        dest.writeInt(spacing);
        dest.writeInt(titleColor);
        dest.writeInt(descriptionColor);
    }

    public static final Creator<GiftStyle> CREATOR = new Creator<GiftStyle>() {
        @Override
        public GiftStyle createFromParcel(Parcel parcel) {
            return new GiftStyle(parcel);
        }

        @Override
        public GiftStyle[] newArray(int size) {
            return new GiftStyle[size];
        }
    };

    /**
     * Reads back the five ints in exactly the order writeToParcel wrote them.
     */
    public GiftStyle(Parcel in) {
        giftId = in.readInt();
        backgroundColor = in.readInt();
        spacing = in.readInt();
        titleColor = in.readInt();
        descriptionColor = in.readInt();
    }

    public static class Builder {
        public int giftId = 0;
        public int backgroundColor = Color.parseColor("#F5F5F5");
        public int spacing = -1;
        public int titleColor = Color.parseColor("#000000");
        public int descriptionColor = Color.parseColor("#585858");

        public GiftStyle build() {
            return new GiftStyle(this);
        }

    }


    /**
     * With no usable map or an empty key, the key itself is shown as the text. Otherwise the
     * mapped value is used, falling back to defaultTitle when the key is missing or maps to an
     * empty string. For example, a key absent from a non-empty map shows defaultTitle.
     */
    public static void bindTitle(TextView titleView, Map<String, String> titleConfig, String titleKey, String defaultTitle) {
        if (titleView == null) {
            return;
        }
        if (titleConfig == null || titleConfig.isEmpty() || TextUtils.isEmpty(titleKey)) {
            titleView.setText(titleKey);
            titleView.setContentDescription(titleKey);
            return;
        }
        String title = titleConfig.get(titleKey);
        if (TextUtils.isEmpty(title)) {
            title = defaultTitle;
        }
        titleView.setText(title);
        titleView.setContentDescription(title);
    }

    /**
     * Same rules as bindTitle, applied to the description map and defaultDescription.
     */
    public static void bindDescription(TextView descriptionView, Map<String, String> descriptionConfig, String descriptionKey, String defaultDescription) {
        if (descriptionView == null) {
            return;
        }
        if (descriptionConfig == null || descriptionConfig.isEmpty() || TextUtils.isEmpty(descriptionKey)) {
            descriptionView.setText(descriptionKey);
            descriptionView.setContentDescription(descriptionKey);
            return;
        }
        String description = descriptionConfig.get(descriptionKey);
        if (TextUtils.isEmpty(description)) {
            description = defaultDescription;
        }
        descriptionView.setText(description);
        descriptionView.setContentDescription(description);
    }

    public static Map<String, String> loadTitleMap(Context context) {
        String[] keys = context.getResources().getStringArray(R.array.gift_title_key);
        String[] values = context.getResources().getStringArray(R.array.gift_title_value);
        // Keys and values pair by index. If the arrays differ in length, the extra entries of the
        // longer one are dropped: 5 keys and 4 values give a 4-entry map. A repeated key keeps the
        // value of its last occurrence.
        int size = Math.min(keys.length, values.length);
        Map<String, String> titleMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            titleMap.put(keys[i], values[i]);
        }
        return titleMap;
    }

    public static Map<String, String> loadDescriptionMap(Context context) {
        String[] keys = context.getResources().getStringArray(R.array.gift_desc_key);
        String[] values = context.getResources().getStringArray(R.array.gift_desc_value);
        // Same index pairing and truncation as loadTitleMap, using the description arrays.
        int size = Math.min(keys.length, values.length);
        Map<String, String> descMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            descMap.put(keys[i], values[i]);
        }
        return descMap;
    }
}
