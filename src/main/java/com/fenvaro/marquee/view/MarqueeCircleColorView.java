package com.fenvaro.marquee.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One edge-light colour: a filled circle, ringed in the colour it shows, or a plain solid one.
 */
public class MarqueeCircleColorView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarqueeCircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        // The ring is 2 dp wide.
        ring.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** A plain circle of the colour, with no ring. */
    public void setSolidColor(int color) {
        fill.setColor(color);
        ring.setColor(color);
        invalidate();
    }

    /** The colour, ringed. */
    public void setColor(int color) {
        fill.setColor(color);
        // Alpha keeps only its top bit: opaque 0xFF becomes 0x80, and any alpha below 0x80 becomes
        // 0, which leaves no ring.
        ring.setColor(color & 0x80FFFFFF);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // The fill sits two strokes in, leaving a one-stroke gap inside the ring. For a 100 px
        // view with a 6 px stroke, the fill radius is 38 and the ring is centred at 47.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring.getStrokeWidth() * 2, fill);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring.getStrokeWidth() / 2, ring);
    }
}
