package com.fenvaro.eqlibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The row that holds the equalizer bands, side by side.
 */
public class EqHorizontalLinearLayoutCompat extends LinearLayoutCompat {
    public EqHorizontalLinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Five bands share the screen's width; more than five scroll. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the display, not from the measure spec. The divisor is held to 1..5, so
        // on a 1080 px screen three bands get 360 px and eight get 216 px. With no children it
        // still divides by 1.
        int bandWidth = getResources().getDisplayMetrics().widthPixels / Math.max(1, Math.min(getChildCount(), 5));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getLayoutParams().width = bandWidth;
        }
        // The widths must be written before super measures, or this pass would lay out with the
        // old ones.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
