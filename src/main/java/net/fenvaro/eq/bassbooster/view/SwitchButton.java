/*
 * Image view that acts as a two-state toggle: isShow holds the state, and onDraw swaps between the
 * on and off drawable resources to match it. Lifting a finger flips the state. init reads the
 * resource ids and persistence options from XML attributes and, when persistence is on, reads the
 * starting state from a SharedPreferences file. Each toggle notifies the optional OnToggleListener
 * and, if a preferences file was opened, writes the new state under preferenceTitle.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import bassbooster.equalizer.bass.R;

public class SwitchButton extends AppCompatImageView
        implements View.OnTouchListener {

    /**
     * Drawable resource id shown while off; 0 means none, and onDraw then leaves the current image
     * in place.
     */
    public int offBitmap;

    public int onBitmap;

    /**
     * Current toggle state; true selects onBitmap.
     */
    public boolean isShow;

    public SharedPreferences preferences;

    public String savePreferenceName = "setting_preference";

    public String preferenceTitle = "preference_title";

    public boolean savePreference = false;

    public OnToggleListener onchangeListener = null;

    public SwitchButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keep the parent from stealing the touch sequence
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Missing attributes fall back to 0 or false. The stored state defaults to true when nothing
     * is saved yet, so the button starts on.
     */
    public final void init(final Context context, final AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray arr =
                    this.getContext().obtainStyledAttributes(
                            attrs, R.styleable.SwitchButton);

            this.onBitmap = arr.getResourceId(R.styleable.SwitchButton_onImage, 0);
            this.offBitmap = arr.getResourceId(R.styleable.SwitchButton_offImage, 0);
            this.savePreference = arr.getBoolean(R.styleable.SwitchButton_savePreference, false);
            this.preferenceTitle = arr.getString(R.styleable.SwitchButton_preferenceTitle);

            arr.recycle();
        }

        this.setOnTouchListener(this);
        if (savePreference && preferenceTitle != null && !preferenceTitle.isEmpty()) {
            // preferences is opened only here. Setters called after construction don't change
            // which file is read or written, and turning savePreference on later leaves
            // preferences null, so taps then persist nothing.
            preferences = context.getSharedPreferences(savePreferenceName, Context.MODE_PRIVATE);
            isShow = preferences.getBoolean(preferenceTitle, true);
        }
    }

    public void setSavePreference(boolean savePreference) {
        this.savePreference = savePreference;
    }

    public void setPreferenceTitle(String preferenceTitle) {
        this.preferenceTitle = preferenceTitle;
    }

    public void setSavePreferenceTitle(String savePreferenceName) {
        this.savePreferenceName = savePreferenceName;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The image is picked on every draw from isShow, so changing the state only needs an
        // invalidate.
        if (this.isShow) {
            if (this.onBitmap != 0) {
                setImageResource(this.onBitmap);
            }
        } else {
            if (this.offBitmap != 0) {
                setImageResource(this.offBitmap);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Changes the state without notifying the listener or saving it.
     */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP toggles, so one tap flips the state once. Returning true for every action
        // keeps the rest of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                this.isShow = !this.isShow;
                if (onchangeListener != null) {
                    onchangeListener.onStateChanged(this.isShow);
                }

                if (savePreference && preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(preferenceTitle, isShow);
                    editor.apply();
                }
                break;
            default:
                break;
        }

        invalidate();
        return true;
    }

    public void setOnchangeListener(
            OnToggleListener onchangeListener) {
        this.onchangeListener = onchangeListener;
    }

    public void setOnBitmap(int onBitmap) {
        this.onBitmap = onBitmap;
        invalidate();
    }

    public void setOffBitmap(int offBitmap) {
        this.offBitmap = offBitmap;
        invalidate();
    }

    public interface OnToggleListener {

        void onStateChanged(boolean on);
    }
}
