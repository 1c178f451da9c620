/*
 * Draws a popup bubble showing a number next to a touch point, over three stacked background
 * bitmaps. show stores the value and converts the screen-space touch point to view coordinates,
 * and hide turns the bubble off. updateBounds places the backgrounds at screen-space top, middle
 * and bottom lines. onDraw paints the bubble only while visible, but paints the backgrounds on
 * every draw.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import bassbooster.equalizer.bass.R;

import unnamed.DimensionUtils;

public class EqPressedView extends View {

    public boolean visible = true;

    public int[] location = new int[2];

    public int buttonWidth;
    public int buttonHeight;
    public float halfButtonHeight;
    public float touchX;
    public float touchY;
    public Paint bgPaint;
    public Bitmap buttonBitmap;
    public Bitmap topBgBitmap;
    public Bitmap midBgBitmap;
    public Bitmap bottomBgBitmap;

    public float topY;
    public float midY;
    public float bottomY;

    public int value;
    public Paint textPaint;
    public float textBaseline;

    public float lastTop;
    public float lastMid;
    public float lastBottom;

    public EqPressedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    /**
     * Bitmaps, sizes, font and text baseline are all fixed here once, from the constructor.
     */
    public final void initResources() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);

        buttonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_eq_04_press);
        buttonHeight = buttonBitmap.getHeight();
        buttonWidth = buttonBitmap.getWidth();
        halfButtonHeight = (float) (buttonHeight * 0.9566929133858268 / 2);

        topBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_eq_bd1_04);
        midBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_eq_bd2_04);
        bottomBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_eq_bd3_04);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.parseColor("#26F0F7"));
        textPaint.setTextSize(DimensionUtils.Companion.dpToPx(getContext(), 11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/ExoBold.ttf");
        textPaint.setTypeface(typeface);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Offset from the vertical centre of the text box to its baseline, so drawing at the
        // centre plus this value centres the digits vertically.
        textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }

    public void hide() {
        visible = false;
        invalidate();
    }

    public void show(int index, int value, float touchX, float touchY) {
        visible = true;
        this.value = value;
        // getLocationOnScreen fills location with the view's screen x and y. These are subtracted
        // to turn the screen-space touch into local coordinates.
        getLocationOnScreen(location);
        this.touchX = touchX - location[0];
        this.touchY = touchY - location[1];
        invalidate();
    }

    public void updateBounds(float left, float top, float mid, float bottom) {
        // Skips the work and the redraw when the positions repeat; all three lines are stored
        // together.
        if (lastTop != top || lastMid != mid || lastBottom != bottom) {
            lastTop = top;
            lastMid = mid;
            lastBottom = bottom;
            getLocationOnScreen(location);
            // Each line is converted from screen y to view y by subtracting the view's screen top.
            topY = top - location[1];
            midY = mid - location[1];
            bottomY = bottom - location[1];
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (visible) {
            float baseX = buttonWidth - halfButtonHeight;
            // The bubble's left edge sits at the touch x and its bottom edge at the touch y, so it
            // rises above the finger.
            canvas.drawBitmap(buttonBitmap, touchX, touchY - buttonHeight, null);
            // The text is centred horizontally at buttonWidth - halfButtonHeight right of the
            // bubble's left edge, and vertically at halfButtonHeight below its top.
            canvas.drawText(String.valueOf(value), baseX + touchX, touchY - buttonHeight + halfButtonHeight + textBaseline, textPaint);
        }
        // The top background hangs down from topY, the middle one is centred on midY and the
        // bottom one ends at bottomY. They are drawn even when the bubble is hidden.
        canvas.drawBitmap(topBgBitmap, 0, topY, bgPaint);
        canvas.drawBitmap(midBgBitmap, 0, midY - midBgBitmap.getHeight() / 2f, bgPaint);
        canvas.drawBitmap(bottomBgBitmap, 0, bottomY - bottomBgBitmap.getHeight(), bgPaint);
    }
}
