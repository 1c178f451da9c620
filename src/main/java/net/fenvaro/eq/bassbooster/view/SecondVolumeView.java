/*
 * Draws a round volume dial and turns finger rotation into a volume level. volumeProgress, from 0
 * to 100, is both the percentage and the sweep in degrees of two mirrored wedges that reveal a
 * coloured face over the plain one. Each touch move changes volumeProgress by the change in a
 * folded angle around the centre. Each draw then reports the new whole percent, scaled to
 * volumeMax, to the PercentChangeListener. A small central circle acts as a power button, and
 * while power is off it is the only area that accepts a touch. onSizeChanged loads and scales the
 * bitmaps and sets the arc bounds, so nothing is drawn before it runs.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import bassbooster.equalizer.bass.R;

import unnamed.DebugLog;

/**
 * Circular volume dial. Draws an arc that tracks the current volume percentage
 * and responds to touch (rotation) and tap (power-button) interactions.
 */
public class SecondVolumeView extends View {

    /**
     * Plain dial face, drawn first; the coloured face exists only inside arcPaint's shader.
     */
    public Bitmap backgroundBitmap;
    public Bitmap buttonBitmap;
    /**
     * Scale that fits the images to diameter, kept from the last loadBitmaps.
     */
    public Matrix bitmapMatrix;
    public float centerX;
    public float centerY;
    /**
     * Number of volume steps. The percent is multiplied by it and divided by 100 for the listener.
     */
    public int volumeMax = 25;
    /**
     * Whether the press lies within the button circle of radius buttonWidth/4 around the view
     * centre.
     */
    public boolean inPowerButton = false;
    public int buttonWidth = 0;
    public int buttonHeight = 0;
    /**
     * Ranges 0 to 100 and serves as both the percent and the sweep angle in degrees of each wedge.
     */
    public float volumeProgress = 0.0f;
    public float bgWidth = 0.0f;
    public float bgHeight = 0.0f;
    public boolean powerOn = true;
    /**
     * 95% of half the background width; the drag limit is 1.5 times this.
     */
    public float innerRadius;
    public float bitmapCenterX;
    public float bitmapCenterY;
    /**
     * Once a move leaves the drag limit, the rest of the gesture is refused until the finger
     * lifts.
     */
    public boolean outOfRange = false;
    /**
     * Folded angle of the last accepted touch point, from angleBetween.
     */
    public float touchAngle;
    /**
     * Square of the drag limit, compared with squared distances so no square root is needed.
     */
    public double touchRadiusSq;
    public float touchRadius;
    public PercentChangeListener listener;
    public boolean tapPending = false;
    /**
     * Set by any move event, which stops the release from counting as a tap.
     */
    public boolean dragged = false;
    public int diameter = 0;
    public boolean bitmapsScaled = false;
    /**
     * Whole percent last reported or set; only changes from it are reported.
     */
    public int percent = 0;
    public Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF arcRect = new RectF();
    /**
     * Applied at each draw to turn on anti-aliasing and bitmap filtering for the scaled images.
     */
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public SecondVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Compute the angle of (px, py) around (cx, cy) in degrees,
     * using absolute-value arctan.
     */
    public final float angleBetween(float cx, float cy, float px, float py) {
        // First builds the usual 0..360 angle with y pointing down, then folds the right half onto
        // the left: 0..90 becomes 180..90 and 270..360 becomes 180..270. Mirror-image points
        // therefore give the same value. For example, straight right and straight left both give
        // 180, and values rise from 90 at the bottom toward 270 at the top on either side.
        float dx = px - cx;
        float dy = py - cy;
        double radians;
        if (dx != 0) {
            float ratio = Math.abs(dy / dx);
            if (dx > 0) {
                radians = (dy >= 0) ? Math.atan(ratio) : (Math.PI * 2 - Math.atan(ratio));
            } else {
                radians = (dy >= 0) ? (Math.PI - Math.atan(ratio)) : (Math.PI + Math.atan(ratio));
            }
        } else {
            // On the vertical line, a point below gives 90 and a point above gives −90, which the
            // folding below leaves as it is.
            radians = (dy > 0) ? Math.PI / 2 : -Math.PI / 2;
        }
        float degrees = (float) (radians * 180 / Math.PI);
        if (degrees >= 0 && degrees <= 90) {
            degrees = 180 - degrees;
        } else if (degrees >= 270 && degrees <= 360) {
            degrees = 360 - degrees + 180;
        }
        return degrees;
    }

    /**
     * Notify the listener when the computed percent changes.
     */
    public final void notifyPercentChanged() {
        // Truncates to a whole percent, so 52.7 gives 52.
        int newPercent = (int) (volumeProgress / 1.0f);
        // Reports only when the whole percent changes, so redraws at the same level stay silent.
        if (newPercent != percent) {
            percent = newPercent;
            if (listener != null) {
                DebugLog.debug("nowPercent=" + newPercent);
                // Passes the volume step, not the percent: with volumeMax 25, (int)(52 × 25 /
                // 100f) = 13.
                listener.onPercentChanged((int) (percent * volumeMax / 100.0f));
            }
        }
    }

    /**
     * Needs a laid-out size. Picks the coloured face and button for the power state, and always
     * loads the plain face.
     */
    public void loadBitmaps() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Bitmap background;
        if (powerOn) {
            background = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bg_vol_02_schedule);
            buttonBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.btn_vol_02_on);
        } else {
            background = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bg_vol_02_off);
            buttonBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.btn_vol_02_off);
        }

        backgroundBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.bg_vol_02_default);
        bitmapMatrix = new Matrix();

        // Scales only when diameter is smaller than the plain face width. The factors come from
        // the plain face and are applied to all three images, with x and y fitted to diameter
        // separately. Example: a 400x400 face with diameter 300 gives 0.75 both ways.
        bitmapsScaled = diameter < backgroundBitmap.getWidth();
        if (bitmapsScaled) {
            float scaleX = diameter * 1.0f / (backgroundBitmap.getWidth() * 1.0f);
            float scaleY = diameter * 1.0f / (backgroundBitmap.getHeight() * 1.0f);
            bitmapMatrix.postScale(scaleX, scaleY);
            background = Bitmap.createBitmap(background, 0, 0, background.getWidth(), background.getHeight(), bitmapMatrix, true);
            buttonBitmap = Bitmap.createBitmap(buttonBitmap, 0, 0, buttonBitmap.getWidth(), buttonBitmap.getHeight(), bitmapMatrix, true);
            backgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), bitmapMatrix, true);
        }

        // Centres the coloured face in the view through the shader's local matrix, so the wedges
        // paint the matching part of it.
        Matrix rectMatrix = new Matrix();
        float src_width = background.getWidth();
        float src_height = background.getHeight();
        RectF src = new RectF(0, 0, src_width, src_height);
        RectF dst = new RectF(getWidth() / 2f - src_width / 2f, getHeight() / 2f - src_height / 2f, getWidth() / 2f + src_width / 2f, getHeight() / 2f + src_height / 2f);
        rectMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        BitmapShader shader = new BitmapShader(background, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(rectMatrix);
        arcPaint.setShader(shader);

        // arcRect becomes the centred bounds of the coloured face, the oval the wedges are drawn
        // in.
        rectMatrix.mapRect(arcRect, src);


        if (backgroundBitmap != null) {
            bgWidth = backgroundBitmap.getWidth();
            bgHeight = backgroundBitmap.getHeight();
        }
        if (buttonBitmap != null) {
            buttonWidth = buttonBitmap.getWidth();
            buttonHeight = buttonBitmap.getHeight();
        }
        innerRadius = bgWidth / 2f;
        innerRadius = innerRadius * 95 / 100;
        // Touch angles are measured around the view centre, where the images are centred.
        bitmapCenterX = getWidth() / 2f;
        bitmapCenterY = getHeight() / 2f;

        invalidate();

    }

    public int getPercent() {
        return percent;
    }

    /**
     * Get volume current value.
     *
     * @return volume current value.
     */
    public int getValue() {
        // For example, 52.7 with volumeMax 25 gives 13.175, truncated to 13.
        return (int) (volumeProgress / 100.0f * volumeMax);
    }

    /**
     * Get max value of volume.
     *
     * @return max value of volume
     */
    public int getVolumeMax() {
        return volumeMax;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        if (backgroundBitmap == null) {
            return;
        }
        // Percent changes made by touch are reported here, at most once per frame.
        notifyPercentChanged();

        canvas.drawBitmap(backgroundBitmap,
                (getWidth() - bgWidth) / 2f,
                (getHeight() - bgHeight) / 2f,
                null);
        canvas.save();
        // Canvas angles run clockwise from the right. One wedge grows clockwise from 130°, the
        // other anticlockwise from 50°, both starting at the bottom gap. At 100 they reach 230°
        // and −50°, leaving 80° uncovered at the bottom and 80° at the top. useCenter makes each
        // one a wedge from the centre rather than a rim.
        canvas.drawArc(arcRect, 130, volumeProgress, true, arcPaint);
        canvas.restore();
        canvas.save();
        canvas.drawArc(arcRect, 50, -volumeProgress, true, arcPaint);
        canvas.restore();
        if (buttonBitmap != null) {
            canvas.drawBitmap(buttonBitmap,
                    (getWidth() - buttonWidth) / 2f,
                    (getHeight() - buttonHeight) / 2f, null);
        }
        // A tap is reported only after the draw that follows the finger lifting. A drag that
        // turns or leaves the dial never sets tapPending.
        if (listener != null && tapPending) {
            listener.onTapped();
        }
        tapPending = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square using the smaller of the two given sizes, keeping each measure mode.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(widthMeasureSpec));
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        // Subtracts the start and end padding from the smaller side, whichever side that is.
        diameter = Math.min(getWidth(), getHeight())
                - getPaddingStart()
                - getPaddingEnd();
        // The bitmaps depend on diameter and on the view size, so they are reloaded on every size
        // change.
        loadBitmaps();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double currentDistance;
        // While off, an event outside the button circle returns false. A press that starts
        // elsewhere therefore gets no further events, and only the button responds.
        if (!powerOn) {
            float eventX = event.getX();
            float eventY = event.getY();
            currentDistance = Math.pow(eventX - centerX, 2) + Math.pow(eventY - centerY, 2);
            inPowerButton = currentDistance <= Math.pow(buttonWidth / 4f, 2);
            if (!inPowerButton) {
                return false;
            }
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float eventX = event.getX();
                float eventY = event.getY();
                currentDistance = Math.pow(eventX - centerX, 2) + Math.pow(eventY - centerY, 2);
                // The button radius is a quarter of the button image width, so a 200 px button
                // gives a 50 px circle.
                double baseDistance = Math.pow(buttonWidth / 4f, 2);
                inPowerButton = currentDistance <= baseDistance;
                dragged = false;
                DebugLog.debug("currentDistance=" + currentDistance + "_baseDistance=" + baseDistance + "_isPowerStatus=" + inPowerButton);
                if (!inPowerButton) {

                    // Starts a rotation by storing the start angle and the drag limit, 1.5 ×
                    // innerRadius. For example, innerRadius 190 gives 285 px.
                    touchAngle = angleBetween(bitmapCenterX, bitmapCenterY, eventX, eventY);
                    touchRadius = innerRadius / 2;
                    touchRadiusSq = Math.pow((innerRadius + touchRadius), 2);
                    invalidate();
                }

                if (listener != null) {
                    listener.onTouchDown();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // A cancelled press on the button toggles nothing.
                if (inPowerButton && event.getAction() == MotionEvent.ACTION_UP) {
                    powerOn = !powerOn;
                    if (listener != null) {
                        listener.onPowerToggled(powerOn);
                    }
                } else if (!inPowerButton) {
                    // Clears the out-of-range lock for the next gesture. A press with no move
                    // becomes a pending tap, which the next onDraw reports.
                    outOfRange = false;
                    tapPending = !dragged;
                }

                invalidate();

                // onDragEnd fires on every release outside the button, including a plain tap.
                if (listener != null && !inPowerButton) {
                    listener.onDragEnd(SecondVolumeView.this);
                }

                if (listener != null) {
                    listener.onTouchUp();
                }
                break;

            case MotionEvent.ACTION_MOVE:

                // Moves during a button press are consumed and ignored.
                if (inPowerButton) {
                    break;
                }
                dragged = true;
                eventX = event.getX();
                eventY = event.getY();

                float newAngle = angleBetween(bitmapCenterX, bitmapCenterY, eventX, eventY); // get the new angle.

                // Distance is measured from the view centre, where the bitmap is drawn.
                currentDistance = Math.pow(bitmapCenterX - eventX, 2) + Math.pow(bitmapCenterY - eventY, 2);
                // Leaving the limit returns false for this and every later move until release, so
                // the dial stays put even if the finger comes back.
                if (outOfRange || currentDistance > touchRadiusSq) {
                    outOfRange = true;
                    // Let the parent intercept touch events again once the finger leaves the dial
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                // A raw change past ±270° is taken as crossing the wrap and corrected by 360°, so
                // −350 becomes +10.
                float delta = newAngle - touchAngle;
                if (delta < -270) {
                    delta += 360;
                } else if (delta > 270) {
                    delta -= 360;
                }
                touchAngle = newAngle;
                // One degree of turn changes the volume by one percent, and the total is clamped
                // to 0..100.
                volumeProgress += delta;

                if (volumeProgress > 100.0f) {
                    volumeProgress = 100.0f;
                }

                if (volumeProgress < 0.0f) {
                    volumeProgress = 0.0f;
                }

                invalidate();
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Set power state to on or off
     *
     * @param on true is on, false is off.
     */
    public void setEnable(boolean on) {
        // Sets the power state only. The images follow it the next time loadBitmaps runs, and no
        // listener call or redraw happens here.
        powerOn = on;
    }

    /**
     * Set the listener that is notified as percent changes.
     *
     * @param listener listener instance
     */
    public void setOnPercentChangeListener(PercentChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Set volume value to specific position
     *
     * @param value value of volume.
     */
    public void setValue(int value) {
        // For example, value 10 with volumeMax 25 gives 40. percent is set as well, so the next
        // draw does not report this change to the listener.
        volumeProgress = (value * 1.0f / volumeMax) * 100.0f;
        percent = (int) (volumeProgress / 1.0f);
        invalidate();
    }

    /**
     * Set volume max value
     *
     * @param max max value of volume
     */
    public void setVolumeMax(int max) {
        // volumeProgress is not rescaled; getValue and the listener use the new maximum from here
        // on.
        volumeMax = max;
    }

    /**
     * Listener for events on the volume dial.
     */
    public interface PercentChangeListener {
        /**
         * Receives the volume step (percent × volumeMax / 100, truncated), not the raw percent.
         */
        void onPercentChanged(int percent);

        void onTouchDown();

        void onTouchUp();

        void onTapped();

        void onDragEnd(SecondVolumeView view);

        void onPowerToggled(boolean on);
    }
}
