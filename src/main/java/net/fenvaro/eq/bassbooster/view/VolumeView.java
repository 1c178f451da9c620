/*
 * Horizontal volume slider drawn from three bitmaps: a background bar, a progress bar clipped to
 * the filled part, and a thumb at the filled part's moving edge. Touch events only record the
 * finger's horizontal movement. onDraw applies that movement to thumbBounds, clamps it to the
 * track, turns the edge position into an integer value using scale, and reports it to the
 * VolumeChangeListener. setCurrentValue works the other way, placing the edge from a value. The
 * moving edge is thumbBounds.right in left-to-right layouts and thumbBounds.left in right-to-left
 * ones.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import bassbooster.equalizer.bass.R;

import unnamed.AnimationSettings;
import unnamed.EqualizerState;
import unnamed.ThemeConfig;

public class VolumeView extends View {

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    /**
     * Decodes the default bar once only to learn its size for onMeasure, then recycles it. The
     * thumb is loaded here only when a theme exists; otherwise it stays null until
     * loadScaledBitmaps runs.
     */
    public final void initBitmaps() {
        Bitmap mBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_vol_04_bar_default);
        measuredHeight = mBitmap.getHeight() + getPaddingTop() + getPaddingBottom();
        measuredWidth = mBitmap.getWidth() + getPaddingStart() + getPaddingEnd();
        mBitmap.recycle();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        needsRedraw = true;
        final ThemeConfig theme = EqualizerState.theme;
        if (enabled && theme != null) {
            thumbBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_vol_04_btn_schedule);
        } else if (theme != null) {
            thumbBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_vol_04_btn_off);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Do not grow beyond the size of the background bar
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // A size larger than the bar plus padding is replaced by that size, keeping the mode. With
        // 800 offered and a 560-pixel bar plus 20 padding on each side, the view asks for 600;
        // smaller sizes pass through unchanged.
        int widthSpec = measuredWidth < widthSize ? MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.getMode(widthMeasureSpec)) : widthMeasureSpec;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthSpec, measuredHeight < heightSize ? MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.getMode(heightMeasureSpec)) : heightMeasureSpec);
    }

    public PaintFlagsDrawFilter drawFilter;
    public boolean enabled = true;
    public int measuredHeight;
    public int measuredWidth;
    public VolumeView.VolumeChangeListener seekBarListener;
    /**
     * Highest value; the full track width maps to it.
     */
    public int maxValue;
    /**
     * Pixels per value unit, computed as trackWidth / maxValue in onSizeChanged.
     */
    public float scale = 1.0f;


    /**
     * Only updates the flag. The thumb image follows on the next loadScaledBitmaps, and touches
     * are ignored while the flag is false.
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEqEnable(boolean eqEnable) {
        // Makes the next onDraw skip recomputing the value and calling onValueChanged, so swapping
        // the bar image is not reported as a change.
        suppressCallback = true;
        this.barResId = eqEnable ? R.drawable.bg_vol_04_bar_schedule : R.drawable.bg_vol_04_bar_off;
        loadScaledBitmaps();
        needsRedraw = true;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        if (this.backgroundBitmap != null) {
            canvas.drawBitmap(this.backgroundBitmap, getPaddingStart(), bitmapY, null);
        }
        if (!suppressCallback) {
            // Move the thumb edge by the drag delta, clamped to the track, and derive the value
            if (AnimationSettings.Instance.isRtl()) {
                thumbBounds.left = thumbBounds.left + touchDeltaX < getPaddingEnd() ? getPaddingEnd() : thumbBounds.left + touchDeltaX > getPaddingEnd() + trackWidth ? trackWidth + getPaddingEnd() : thumbBounds.left + touchDeltaX;
                // Right-to-left example: paddingEnd 20, trackWidth 500, scale 5 and a left edge at
                // 270 give (20 + 500 − 270) / 5 = 50.
                value = (int) Math.rint((getPaddingEnd() + trackWidth - thumbBounds.left) / scale);
            } else {
                thumbBounds.right = thumbBounds.right + touchDeltaX < getPaddingStart() ? getPaddingStart() : thumbBounds.right + touchDeltaX > getPaddingStart() + trackWidth ? trackWidth + getPaddingStart() : thumbBounds.right + touchDeltaX;
                // Example: paddingStart 20, trackWidth 500 and maxValue 100 give scale 5, so a
                // right edge at 270 gives rint(250 / 5) = 50.
                value = (int) Math.rint((thumbBounds.right - getPaddingStart()) / scale);
            }
            // The delta is used up by this frame, so later redraws don't move the thumb again.
            touchDeltaX = 0f;
            // needsRedraw limits the callback to frames requested by a touch, setCurrentValue or
            // setEqEnable, not to unrelated redraws.
            if (this.seekBarListener != null && needsRedraw) {
                this.seekBarListener.onValueChanged(this.value, touched);
            }
        }
        // touched tells the listener whether the change came from the finger. It is reset so that
        // a following programmatic update reports false.
        touched = false;

        if (this.progressBitmap != null) {
            canvas.save();
            // Clipping to thumbBounds shows the progress bar only over the filled span, ending at
            // the moving edge.
            canvas.clipRect(thumbBounds);
            canvas.drawBitmap(progressBitmap, getPaddingStart(), bitmapY, null);
            canvas.restore();
        }

        if (this.thumbBitmap != null) {
            if (AnimationSettings.Instance.isRtl()) {
                // The thumb is centred horizontally on the moving edge and vertically in the view.
                canvas.drawBitmap(thumbBitmap, thumbBounds.left - thumbBitmap.getWidth() / 2f, (this.getHeight() - thumbBitmap.getHeight()) / 2f, null);
            } else {
                canvas.drawBitmap(thumbBitmap, thumbBounds.right - thumbBitmap.getWidth() / 2f, (this.getHeight() - thumbBitmap.getHeight()) / 2f, null);
            }
        }
        // Both flags are one-shot and are cleared at the end of each draw.
        suppressCallback = false;
        needsRedraw = false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both edges start at the start side, so the filled span is empty; setCurrentValue then
        // moves the edge to match the existing value.
        thumbBounds.top = 0f;
        thumbBounds.bottom = h;
        if (AnimationSettings.Instance.isRtl()) {
            thumbBounds.left = getWidth() - getPaddingStart();
            thumbBounds.right = getWidth() - getPaddingStart();
        } else {
            thumbBounds.left = getPaddingStart();
            thumbBounds.right = getPaddingStart();
        }

        trackWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        // Depends on setMaxValue having been called before layout.
        scale = trackWidth / (maxValue * 1f);

        setCurrentValue(value);
        loadScaledBitmaps();
    }

    public final void loadScaledBitmaps() {
        // Scaling needs the laid-out size, so this does nothing before layout.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        try {
            final ThemeConfig theme = EqualizerState.theme;
            this.thumbBitmap = BitmapFactory.decodeResource(this.getResources(), enabled ? R.drawable.bg_vol_04_btn_schedule : R.drawable.bg_vol_04_btn_off);
            this.progressBitmap = BitmapFactory.decodeResource(this.getResources(), barResId);
            this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_vol_04_bar_default);
            Matrix matrix = new Matrix();
            // The factor is trackWidth over the progress bar's width, used on both axes. Both bars
            // keep their proportions, and the progress bar spans exactly the track.
            matrix.postScale((trackWidth * 1f) / this.progressBitmap.getWidth(), (trackWidth * 1f) / this.progressBitmap.getWidth());
            this.progressBitmap = Bitmap.createBitmap(this.progressBitmap, 0, 0, this.progressBitmap.getWidth(), this.progressBitmap.getHeight(), matrix, false);
            this.backgroundBitmap = Bitmap.createBitmap(this.backgroundBitmap, 0, 0, this.backgroundBitmap.getWidth(), this.backgroundBitmap.getHeight(), matrix, false);
            // Centres the bars vertically; onDraw draws both at this y.
            bitmapY = (getHeight() - this.progressBitmap.getHeight()) / 2;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            // Returning false when disabled leaves the gesture to other views.
            return false;
        }
        final ThemeConfig theme = EqualizerState.theme;
        touched = true;
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (seekBarListener != null) {
                    seekBarListener.onDragStart();
                }
                // Starting point for the first move delta.
                lastTouchX = x;
                needsRedraw = true;
                invalidate();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Movement since the last draw; onDraw adds it to the moving edge.
                touchDeltaX += x - lastTouchX;
                lastTouchX = x;
                needsRedraw = true;
                if (seekBarListener != null) {
                    seekBarListener.onDrag();
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onTouchRelease runs before the redraw is requested and onDragEnd runs after it;
                // both run before the final onDraw reports the value.
                if (seekBarListener != null) {
                    seekBarListener.onTouchRelease();
                }
                needsRedraw = true;
                invalidate();
                if (seekBarListener != null) {
                    seekBarListener.onDragEnd(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public int getValue() {
        return value;
    }

    /**
     * Inverse of the onDraw mapping: in a left-to-right layout, value 50 with scale 5 and padding
     * 20 puts the right edge at 270. Clearing touchDeltaX discards any drag not yet applied, so it
     * cannot shift the new position.
     */
    public void setCurrentValue(final int value) {
        this.value = value;
        if (AnimationSettings.Instance.isRtl()) {
            this.thumbBounds.left = getPaddingEnd() + trackWidth - value * scale;
        } else {
            this.thumbBounds.right = getPaddingStart() + value * scale;
        }
        touchDeltaX = 0f;
        needsRedraw = true;
        invalidate();
    }

    public RectF thumbBounds = new RectF();
    public Bitmap backgroundBitmap = null;
    public Bitmap progressBitmap = null;
    public Bitmap thumbBitmap = null;
    /**
     * Resource for the progress bar; setEqEnable switches it.
     */
    public int barResId = R.drawable.bg_vol_04_bar_default;
    public int bitmapY = 0;
    public int trackWidth = 0;
    public float lastTouchX = 0f;
    /**
     * Finger movement accumulated since the last draw.
     */
    public float touchDeltaX = 0f;
    public int value = 0;
    public boolean touched = false;
    public boolean needsRedraw = true;
    public boolean suppressCallback = false;

    public interface VolumeChangeListener {
        void onDrag();

        void onDragStart();

        void onValueChanged(int value, boolean touch);

        void onDragEnd(VolumeView volumeView);

        void onTouchRelease();
    }

    public void setOnSeekBarChangeListener(VolumeChangeListener listener) {
        this.seekBarListener = listener;
    }

    /**
     * Takes effect at the next onSizeChanged, where scale is computed from it.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
}
