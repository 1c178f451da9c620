/*
 * Draws a bass dial from bitmaps, with an arc range derived from baseAngle, and turns touch drags
 * around the view centre into a sweep between 0 and sweepRange degrees. setImageResource decodes
 * and scales the bitmaps for the enabled state and builds a shader-filled arc. It waits for a
 * laid-out size, and onSizeChanged runs it again once the size is known. onTouchEvent changes
 * sweep and requests a redraw; onDraw derives a 0..100 percent, reports changes, and draws the
 * wedge and the rotated top. getValue and setValue use a 0..1000 scale that does not depend on
 * baseAngle.
 */
package net.fenvaro.eq.bassbooster.view;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.atan;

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

import bassbooster.equalizer.bass.R;

import unnamed.PercentDialView;

public class FourthArcProgressView extends PercentDialView {
    public Paint arcPaint;
    public RectF arcRect;
    public Bitmap offBitmap;
    public Bitmap topBitmap;
    public Bitmap bottomBitmap;
    public Matrix scaleMatrix;
    /**
     * sweep is in degrees from 0 to sweepRange. centerX, centerY and arcRadius are set by
     * setImageResource and stay 0 until it runs after layout.
     */
    public float lastAngle, sweep, centerX, centerY, arcRadius, halfRadius;
    public int percent;
    public int diameter;
    public double tapRadiusSquared;
    public boolean dragCancelled, pendingCallback, enabled, scaled;
    public final PaintFlagsDrawFilter drawFilter;
    public OnPercentChangeListener listener;
    /**
     * -1 means setImageResource has not been called. The id is kept only so onSizeChanged can
     * repeat the call; the bitmaps decoded do not depend on it.
     */
    public int imageResId;

    public int baseAngle;
    public int sweepRange;
    public int rotateOffset;
    public float degreePerPercent;

    public FourthArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        baseAngle = 138;
        // The range is symmetric about straight down. With baseAngle 138 the arc runs clockwise
        // from 138 to 42 degrees, a 264 degree range, so rotateOffset is 132 and each percent is
        // 2.64 degrees.
        sweepRange = 360 - ((baseAngle - 90) * 2);
        degreePerPercent = sweepRange / 100F;
        rotateOffset = sweepRange / 2;

        sweep = 0;
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcRect = new RectF();
        enabled = true;
        dragCancelled = pendingCallback = false;
        imageResId = -1;
        scaled = false;
        diameter = percent = 0;

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    // Angle in degrees of the vector from (x1, y1) to (x2, y2).
    public float calculateAngle(float x1, float y1, float x2, float y2) {
        float adjacent, opposite;

        double degrees;
        adjacent = x2 - x1;
        opposite = y2 - y1;

        if (adjacent != 0) {
            // Angles run clockwise from the positive x axis, as Canvas angles do, because screen y
            // grows downward. A vertical vector gives 90 pointing down and -90 pointing up or when
            // the points coincide; the ±270 unwrap in onTouchEvent absorbs that jump.
            float angle = abs(opposite / adjacent);

            if (adjacent > 0) {
                degrees = (opposite >= 0) ? atan(angle) : 2 * PI - atan(angle);
            } else {
                degrees = (opposite >= 0) ? PI - atan(angle) : PI + atan(angle);
            }
        } else {
            degrees = (opposite > 0) ? PI / 2 : -PI / 2;
        }
        return (float) (degrees * 180 / PI);
    }

    /**
     * Turns sweep into a 0..100 percent and notifies only when it changes; with a range of 264,
     * sweep 132 gives 50.
     */
    public void updatePercent() {
        int newPercent = (int) (sweep / degreePerPercent);
        if (newPercent != percent) {
            percent = newPercent;

            if (listener != null) {
                listener.onPercentChanged(percent);
            }
        }
    }

    @Override
    public void loadBitmaps() {
        topBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_top_off);
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_bottom_off);
        offBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_off);
    }

    @Override
    public int getPercent() {
        return percent;
    }

    @Override
    public int getValue() {
        // Uses a 0..1000 scale, so sweep 132 of a 264 degree range gives 500.
        return (int) ((sweep / sweepRange) * 1000F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        // bottomBitmap is set only by setImageResource after layout, or by loadBitmaps, so
        // this skips drawing until then.
        if (bottomBitmap == null) return;

        // Recomputed on each draw, so onPercentChanged fires during the redraw after a drag step
        // or a setValue call.
        updatePercent();

        if (bottomBitmap != null) {
            canvas.drawBitmap(bottomBitmap, (getWidth() - bottomBitmap.getWidth()) / 2f,
                    (getHeight() - bottomBitmap.getHeight()) / 2f, null);
        }

        // The off image is drawn in both states as the track beneath the wedge.
        canvas.drawBitmap(offBitmap, (getWidth() - offBitmap.getWidth()) / 2f,
                (getHeight() - offBitmap.getHeight()) / 2f, null);

        // The wedge is filled by the shader of the state's background, so it reveals that image
        // from baseAngle clockwise by sweep.
        canvas.drawArc(arcRect, baseAngle, sweep, true, arcPaint);
        // Rotating by sweep - rotateOffset leaves the top image unrotated at mid-range; with a 264
        // degree range it turns from -132 to +132 degrees.
        canvas.rotate(sweep - rotateOffset, (float) getWidth() / 2f, (float) getHeight() / 2f);

        if (topBitmap != null) {
            canvas.drawBitmap(topBitmap, (getWidth() - topBitmap.getWidth()) / 2f,
                    (getHeight() - topBitmap.getHeight()) / 2f, null);
        }

        // Set only on release, so onRelease runs once, after the redraw that shows the final
        // position.
        if (listener != null && pendingCallback) {
            listener.onRelease();
        }
        pendingCallback = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Forces a square of the smaller offered size and keeps each spec's mode, so the round
        // dial is never stretched.
        int size = Math.min(width, height);

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(widthMeasureSpec));
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only horizontal padding is subtracted; setImageResource compares this to the bottom
        // image's width.
        diameter = Math.min(getWidth(), getHeight()) - getPaddingStart() - getPaddingEnd();
        if (imageResId != -1) {
            setImageResource(imageResId);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled dial refuses every touch, so the gesture goes to other views.
        if (!enabled) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pressed bottom image, scaled like the rest when setImageResource shrank them.
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_bottom_schedule);
                if (scaled) {
                    bottomBitmap = Bitmap.createBitmap(bottomBitmap, 0, 0, bottomBitmap.getWidth(),
                            bottomBitmap.getHeight(), scaleMatrix, true);
                }
                float lastX = event.getX();
                float lastY = event.getY();
                lastAngle = calculateAngle(centerX, centerY, lastX, lastY);
                halfRadius = arcRadius / 2f;
                // Drags may reach 1.5 times arcRadius; the limit is stored squared so it can be
                // compared with squared distances.
                tapRadiusSquared = Math.pow(arcRadius + halfRadius, 2);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentAngle = calculateAngle(centerX, centerY, event.getX(), event.getY());
                double distance = Math.pow(centerX - event.getX(), 2) + Math.pow(centerY - event.getY(), 2);

                // Leaving that radius cancels the drag until the gesture ends and lets the parent
                // intercept the remaining events.
                if (dragCancelled || distance > tapRadiusSquared) {
                    dragCancelled = true;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }

                float angleDiff = currentAngle - lastAngle;
                // Differences beyond ±270 degrees are crossings of the 0/360 seam: from 350 to 5
                // gives -345, corrected to +15.
                if (angleDiff < -270) {
                    angleDiff += 360;
                } else if (angleDiff > 270) {
                    angleDiff -= 360;
                }

                lastAngle = currentAngle;
                sweep += angleDiff;

                // lastAngle keeps following the finger while sweep is clamped, so no overshoot is
                // stored past either end.
                if (sweep > sweepRange) sweep = sweepRange;
                if (sweep < 0) sweep = 0;

                // Sent for every accepted move, including one clamped at an end.
                if (listener != null) {
                    listener.onDrag();
                }

                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture, cancelled or not: clears the cancel flag, restores the
                // unpressed bottom and asks the next draw to call onRelease.
                dragCancelled = false;
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_bottom);
                if (scaled) {
                    bottomBitmap = Bitmap.createBitmap(bottomBitmap, 0, 0, bottomBitmap.getWidth(),
                            bottomBitmap.getHeight(), scaleMatrix, true);
                }
                pendingCallback = true;
                invalidate();
                break;
        }

        return true;
    }

    @Override
    public void setBaseAngle(int angle) {
        // Recomputes the range from the new angle; baseAngle 180 gives a 180 degree range and 1.8
        // degrees per percent. sweep stays in degrees and is not clamped or redrawn here, so the
        // same sweep maps to a different percent and value afterward.
        baseAngle = angle;
        sweepRange = 360 - ((baseAngle - 90) * 2);
        degreePerPercent = sweepRange / 100F;
        rotateOffset = sweepRange / 2;
    }

    @Override
    public void setEnable(boolean enable) {
        // Only records the state. Touches are refused or accepted at once, but the images change
        // only on the next setImageResource call.
        this.enabled = enable;
    }

    @Override
    public void setImageResource(int resId) {
        // Stored before the size check so onSizeChanged can call this again after layout.
        this.imageResId = resId;
        if (getWidth() <= 0 || getHeight() <= 0) return;

        Bitmap background;

        // Enabled uses the default face for the wedge with the normal top and bottom. Disabled
        // uses the off images throughout, so the wedge shows the off image.
        if (enabled) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_default);
            topBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_top);
            bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_bottom);
        } else {
            topBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_top_off);
            bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_bottom_off);
            background = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_off);
        }

        offBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_bass_04_off);

        scaleMatrix = new Matrix();

        // Scaling follows the bottom image's size and only ever shrinks: a 500 px diameter with a
        // 700 px wide bottom scales all four bitmaps by 500/700.
        scaled = diameter < bottomBitmap.getWidth();
        if (scaled) {
            scaleMatrix.postScale(diameter * 1f / (bottomBitmap.getWidth() * 1f),
                    diameter * 1f / (bottomBitmap.getHeight() * 1f));
            background = Bitmap.createBitmap(background, 0, 0, background.getWidth(),
                    background.getHeight(), scaleMatrix, true);
            topBitmap = Bitmap.createBitmap(topBitmap, 0, 0, topBitmap.getWidth(),
                    topBitmap.getHeight(), scaleMatrix, true);
            offBitmap = Bitmap.createBitmap(offBitmap, 0, 0, offBitmap.getWidth(),
                    offBitmap.getHeight(), scaleMatrix, true);
            bottomBitmap = Bitmap.createBitmap(bottomBitmap, 0, 0, bottomBitmap.getWidth(),
                    bottomBitmap.getHeight(), scaleMatrix, true);
        }

        // Maps the background onto an equal-sized rectangle centred in the view, a pure
        // translation. arcRect becomes that rectangle, so the wedge lines up with the shaded
        // pixels.
        Matrix matrix = new Matrix();
        float background_width = background.getWidth();
        float background_height = background.getHeight();
        RectF src = new RectF(0, 0, background_width, background_height);

        float hw = background_width / 2f;
        float hh = background_height / 2f;

        float centerX = (float) getWidth() / 2f;
        float centerY = (float) getHeight() / 2f;

        RectF dst = new RectF(centerX - hw, centerY - hh, centerX + hw, centerY + hh);
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        BitmapShader shader = new BitmapShader(background, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        arcPaint.setShader(shader);

        matrix.mapRect(arcRect, src);

        float background_b_width = 0, background_b_height = 0;

        if (offBitmap != null) {
            background_b_width = offBitmap.getWidth();
            background_b_height = offBitmap.getHeight();
        }

        // The radius comes from half the off bitmap's size, and the centre is the view's, where
        // the bitmaps are drawn.
        arcRadius = background_b_width / 2f;
        arcRadius = arcRadius * 95f / 100f;

        // The fields take the local centre, giving touch handling its pivot.
        this.centerX = centerX;
        this.centerY = centerY;

        invalidate();
    }

    @Override
    public void setOnPercentChangeListener(OnPercentChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setValue(int value) {
        // Inverse of getValue: 500 with a 264 degree range gives sweep 132. The value is not
        // clamped, and percent is not updated here, so the next draw reports the change through
        // onPercentChanged.
        sweep = sweepRange * ((value * 1F) / 1000F);
        invalidate();
    }
}
