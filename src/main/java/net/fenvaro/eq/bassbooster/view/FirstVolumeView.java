/*
 * Draws a rotary volume dial from bitmaps and turns touch drags around the view centre into a
 * sweep angle of 0 to 252 degrees. onSizeChanged records the centre and diameter, then calls
 * loadResources. loadResources decodes and scales the bitmaps and builds a shader-filled arc,
 * whose wedge onDraw paints over the dial face with the top bitmap rotated to match. onTouchEvent
 * changes sweepAngle and asks for a redraw; onDraw then derives percent and reports changes to the
 * listener, so those listener calls happen during drawing. A tap on the central knob instead flips
 * enabled and reloads every bitmap for the new state.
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
import android.view.View;

import bassbooster.equalizer.bass.R;

import unnamed.DebugLog;

public class FirstVolumeView extends View {

    /**
     * Carries a BitmapShader of the state-dependent background, so the wedge drawn with it reveals
     * that bitmap's pixels rather than a flat colour.
     */
    public Paint arcPaint;
    public RectF arcRect;
    /**
     * Drawn last, centred and unrotated, over the rotating top bitmap.
     */
    public Bitmap toggleBitmap;
    public Bitmap topBitmap;
    public Bitmap bottomBitmap;
    public Bitmap backgroundBitmap;
    /**
     * sweepAngle is kept in 0..252 by the drag handler and by callers of setValue. pivotX/pivotY
     * are the view centre, where the background bitmap is drawn.
     */
    public float lastAngle, sweepAngle, centerX, centerY, pivotX, pivotY, arcRadius, halfRadius;
    /**
     * Size of backgroundBitmap after any scaling; used to centre it in onDraw and to derive
     * arcRadius.
     */
    public float backgroundWidth, backgroundHeight;
    /**
     * percent runs 0..100 and is derived from sweepAngle. volumeMax (25 by default) is the top of
     * the scale used by getValue, setValue and the value passed to onPercentChanged.
     */
    public int percent, volumeMax;
    /**
     * Squared radius, 1.5 times arcRadius, beyond which a drag is abandoned; set on each
     * ACTION_DOWN that lands off the knob.
     */
    public double tapRadiusSquared;
    /**
     * dragCancelled lasts from the move that leaves the drag radius until the gesture ends.
     * pendingCallback asks the next onDraw to call onArcUpdated. pressedOnKnob records whether the
     * current press is on the knob. scaled records whether loadResources shrank the bitmaps, so
     * touch handling shrinks replacement bottom bitmaps the same way.
     */
    public boolean dragCancelled, pendingCallback, pressedOnKnob, enabled, scaled;
    public int diameter, topWidth, topHeight, bottomWidth, bottomHeight;
    /**
     * Turns on anti-aliasing and bitmap filtering for everything drawn, which smooths the scaled
     * and rotated bitmaps.
     */
    public final PaintFlagsDrawFilter drawFilter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public OnPercentChangeListener listener;
    /**
     * Scale built by loadResources and kept so bitmaps swapped in during touches get the same
     * size; it stays the identity while scaled is false.
     */
    public Matrix scaleMatrix;

    public FirstVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        volumeMax = 25;
        pressedOnKnob = false;
        bottomWidth = bottomHeight = topWidth = topHeight = 0;
        sweepAngle = backgroundWidth = backgroundHeight = 0;
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcRect = new RectF();
        enabled = true;
        dragCancelled = pendingCallback = false;
        scaled = false;
        diameter = percent = 0;
    }

    // Angle in degrees of the vector from (x1, y1) to (x2, y2).
    public final float calculateAngle(float x1, float y1, float x2, float y2) {
        float adjacent, opposite;
        double degrees;
        adjacent = x2 - x1;
        opposite = y2 - y1;

        // Screen y grows downward, so angles run clockwise from the positive x axis, the same
        // convention Canvas.drawArc uses. For (0,0) to (-1,1) the adjacent is -1 and the opposite
        // 1, giving PI - atan(1), that is 135 degrees.
        if (adjacent != 0) {
            float angle = abs(opposite / adjacent);

            if (adjacent > 0) {
                degrees = (opposite >= 0) ? atan(angle) : 2 * PI - atan(angle);
            } else {
                degrees = (opposite >= 0) ? PI - atan(angle) : PI + atan(angle);
            }
        } else {
            // A vertical vector gives 90 pointing down but -90, not 270, pointing up or when the
            // points coincide; the ±270 unwrap in onTouchEvent absorbs that jump.
            degrees = (opposite > 0) ? PI / 2 : -PI / 2;
        }

        return (float) (degrees * 180 / PI);
    }

    /**
     * Maps sweepAngle to a 0..100 percent at 2.52 degrees per step and notifies only on a change.
     * The listener receives a value on the volumeMax scale, not the percent: sweep 126 gives
     * percent 50 and reports (int) (50 * 25 / 100f) = 12.
     */
    public final void updatePercent() {
        int newPercent = (int) (sweepAngle / 2.52f);
        if (newPercent != percent) {
            percent = newPercent;
            if (listener != null) {
                listener.onPercentChanged((int) (percent * volumeMax / 100f));
            }
        }
    }

    public void loadResources() {
        // Needs a laid-out size to centre the shader; before layout it returns, and onSizeChanged
        // calls it again once the size is known.
        if (getWidth() <= 0 || getHeight() <= 0) return;

        Bitmap background;

        // The state picks which background fills the wedge and which top and toggle images show;
        // the bottom and the dial face (backgroundBitmap) are the same in both states.
        if (enabled) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_vol_01_schedule);
            topBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_vol_01_top1);
            toggleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_vol_01_top_on);
        } else {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_vol_01_off);
            topBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_vol_01_top2);
            toggleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_vol_01_top2_off);
        }

        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_vol_01_default);

        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_vol_01_bottom);

        scaleMatrix = new Matrix();

        // All five bitmaps are shrunk by the ratio of diameter to the dial face and never
        // enlarged, so their relative sizes stay fixed: a 600 px diameter with an 800 x 800 face
        // scales each by 0.75.
        scaled = diameter < backgroundBitmap.getWidth();
        if (scaled) {
            scaleMatrix.postScale(diameter * 1f / (backgroundBitmap.getWidth() * 1f),
                    diameter * 1f / (backgroundBitmap.getHeight() * 1f));
            background = Bitmap.createBitmap(background, 0, 0, background.getWidth(),
                    background.getHeight(), scaleMatrix, true);
            topBitmap = Bitmap.createBitmap(topBitmap, 0, 0, topBitmap.getWidth(),
                    topBitmap.getHeight(), scaleMatrix, true);
            toggleBitmap = Bitmap.createBitmap(toggleBitmap, 0, 0, toggleBitmap.getWidth(),
                    toggleBitmap.getHeight(), scaleMatrix, true);
            backgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(),
                    backgroundBitmap.getHeight(), scaleMatrix, true);
            bottomBitmap = Bitmap.createBitmap(bottomBitmap, 0, 0, bottomBitmap.getWidth(),
                    bottomBitmap.getHeight(), scaleMatrix, true);
        }

        // The matrix maps the background onto an equal-sized rectangle centred in the view, which
        // is a pure translation. arcRect gets the same rectangle, so the wedge lines up pixel for
        // pixel with the shaded image.
        Matrix matrix = new Matrix();
        float background_width = background.getWidth();
        float background_height = background.getHeight();
        RectF src = new RectF(0, 0, background_width, background_height);

        float hw = background_width / 2f;
        float hh = background_height / 2f;

        // These locals shadow the fields of the same name, which onSizeChanged has set to the same
        // values.
        float centerX = (float) getWidth() / 2f;
        float centerY = (float) getHeight() / 2f;

        RectF dst = new RectF(centerX - hw, centerY - hh, centerX + hw, centerY + hh);
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        BitmapShader shader = new BitmapShader(background, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        arcPaint.setShader(shader);

        matrix.mapRect(arcRect, src);

        if (backgroundBitmap != null) {
            backgroundWidth = backgroundBitmap.getWidth();
            backgroundHeight = backgroundBitmap.getHeight();
        }
        if (bottomBitmap != null) {
            bottomWidth = bottomBitmap.getWidth();
            bottomHeight = bottomBitmap.getHeight();
        }
        if (topBitmap != null) {
            topWidth = topBitmap.getWidth();
            topHeight = topBitmap.getHeight();
        }

        // The drag limit in onTouchEvent is built from this radius, 95% of half the face's width.
        arcRadius = backgroundWidth / 2f;
        arcRadius = arcRadius * 95f / 100f;

        pivotX = centerX;
        pivotY = centerY;

        invalidate();
    }

    public int getPercent() {
        return percent;
    }

    public int getValue() {
        return (int) ((sweepAngle / 252f) * volumeMax);
    }

    public int getVolumeMax() {
        return volumeMax;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        // Nothing is drawn until loadResources has run after layout.
        if (backgroundBitmap == null) return;

        // percent is recomputed here, so onPercentChanged fires from the draw pass that follows a
        // drag step.
        updatePercent();

        if (bottomBitmap != null) {
            canvas.drawBitmap(bottomBitmap, (getWidth() - bottomWidth) / 2f,
                    (getHeight() - bottomHeight) / 2f, null);
        }

        canvas.drawBitmap(backgroundBitmap, (getWidth() - backgroundWidth) / 2f,
                (getHeight() - backgroundHeight) / 2f, null);

        // The arc starts at 144 degrees (lower left) and grows clockwise. At the 252 limit it ends
        // at 36 degrees, which leaves a 108 degree gap centred at the bottom.
        canvas.save();
        canvas.drawArc(arcRect, 144, sweepAngle, true, arcPaint);
        // Rotating by sweepAngle - 126 leaves the top image unrotated at mid-range. Sweep 0 turns
        // it 126 degrees counter-clockwise and sweep 252 turns it 126 degrees clockwise; restore
        // keeps the toggle bitmap unrotated.
        canvas.rotate(sweepAngle - 126, (float) getWidth() / 2f, (float) getHeight() / 2f);
        if (topBitmap != null) {
            canvas.drawBitmap(topBitmap, (getWidth() - topWidth) / 2f,
                    (getHeight() - topHeight) / 2f, null);
        }
        canvas.restore();

        if (toggleBitmap != null) {
            canvas.drawBitmap(toggleBitmap, (getWidth() - toggleBitmap.getWidth()) / 2f,
                    (getHeight() - toggleBitmap.getHeight()) / 2f, null);
        }

        // Set only by a slider release, so onArcUpdated runs once, after the redraw that shows the
        // final position.
        if (listener != null && pendingCallback) {
            listener.onArcUpdated();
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

        centerX = (float) getWidth() / 2f;
        centerY = (float) getHeight() / 2f;

        // Only horizontal padding is subtracted. diameter must be set before loadResources, which
        // compares it to the face's width.
        diameter = Math.min(getWidth(), getHeight()) - getPaddingStart() - getPaddingEnd();

        loadResources();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, only touches on the knob (power toggle) are handled.
        if (!enabled) {
            double baseBaseDistance;
            double currentDistance;
            float touchValueX = event.getX();
            float touchValueY = event.getY();

            // The knob is the circle of radius topWidth / 2 around the centre. While disabled,
            // this test runs for every event, so a release outside the knob returns false here and
            // does not toggle.
            currentDistance = Math.pow((touchValueX - centerX), 2)
                    + Math.pow((touchValueY - centerY), 2);
            baseBaseDistance = Math.pow((double) topWidth / 2, 2);
            pressedOnKnob = currentDistance <= baseBaseDistance;
            // Returning false for ACTION_DOWN leaves the whole gesture to other views.
            if (!pressedOnKnob) return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pressed bottom image is shown for any press, on or off the knob, and is
                // scaled like the rest.
                bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_vol_01_bottom_schedule);
                if (scaled) {
                    bottomBitmap = Bitmap.createBitmap(bottomBitmap, 0, 0, bottomBitmap.getWidth(),
                            bottomBitmap.getHeight(), scaleMatrix, true);
                }

                float touchValueX = event.getX();
                float touchValueY = event.getY();
                double baseBaseDistance;
                double currentDistance = Math.pow((touchValueX - centerX), 2)
                        + Math.pow((touchValueY - centerY), 2);
                baseBaseDistance = Math.pow((double) topWidth / 2, 2);
                // While enabled this is the only place pressedOnKnob is set, so the press decides
                // how the whole gesture is handled.
                pressedOnKnob = currentDistance <= baseBaseDistance;

                DebugLog.debug("currentDistance=" + currentDistance + "_baseDistance=" + baseBaseDistance
                        + "_isPowerStatus=" + pressedOnKnob);

                if (!pressedOnKnob) {
                    // The drag pivot is the view centre, around which the dial is drawn.
                    lastAngle = calculateAngle(pivotX, pivotY, event.getX(), event.getY());
                    // A drag may reach 1.5 times arcRadius. With arcRadius 200 that is 300, stored
                    // squared as 90000 so it can be compared without a square root.
                    halfRadius = arcRadius / 2;
                    tapRadiusSquared = Math.pow(arcRadius + halfRadius, 2);
                    invalidate();
                }
                if (listener != null) {
                    listener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Knob presses consume moves without turning the dial.
                if (pressedOnKnob) return true;
                float currentAngle = calculateAngle(pivotX, pivotY, event.getX(), event.getY());
                double distance = Math.pow(pivotX - event.getX(), 2) + Math.pow(pivotY - event.getY(), 2);

                // Once the finger leaves the radius, the drag stays cancelled until the gesture
                // ends, and the parent is allowed to intercept the remaining events.
                if (dragCancelled || distance > tapRadiusSquared) {
                    dragCancelled = true;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }

                // Steps larger than 270 degrees are crossings of the 0/360 seam: from 350 to 5 the
                // raw difference is -345, corrected to +15.
                float angleDiff = currentAngle - lastAngle;
                if (angleDiff < -270) {
                    angleDiff += 360;
                } else if (angleDiff > 270) {
                    angleDiff -= 360;
                }

                lastAngle = currentAngle;
                sweepAngle += angleDiff;

                // lastAngle keeps following the finger while the sweep is clamped, so turning past
                // an end and back moves off that end at once, with no stored overshoot.
                if (sweepAngle > 252) sweepAngle = 252;
                if (sweepAngle < 0) sweepAngle = 0;

                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled press on the knob ends as a release of the dial: the power stays.
                pressedOnKnob = pressedOnKnob && event.getAction() == MotionEvent.ACTION_UP;
                if (pressedOnKnob) {
                    // Every bitmap is loaded and scaled again for the new state, which also
                    // restores the unpressed bottom.
                    enabled = !enabled;

                    loadResources();

                    if (listener != null) {
                        listener.onEnableChanged(enabled);
                    }
                } else {
                    // Ends a dial gesture: clears the cancel flag for the next press and restores
                    // the unpressed bottom image.
                    dragCancelled = false;
                    bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_vol_01_bottom);
                    if (scaled) {
                        bottomBitmap = Bitmap.createBitmap(bottomBitmap, 0, 0, bottomBitmap.getWidth(),
                                bottomBitmap.getHeight(), scaleMatrix, true);
                    }
                    pendingCallback = true;
                }
                invalidate();
                // onSliderReleased follows every press off the knob, including a tap with no
                // movement, and also a cancelled knob press.
                if (listener != null && !pressedOnKnob) listener.onSliderReleased(this);
                if (listener != null) listener.onTouchUp();
                break;
        }

        return true;
    }

    /**
     * Only records the state. Touch handling changes at once, but the bitmaps change only on the
     * next loadResources, which runs on a size change or a knob tap.
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setOnPercentChangeListener(OnPercentChangeListener listener) {
        this.listener = listener;
    }

    public void setValue(int value) {
        // Inverse of getValue: value 12 with volumeMax 25 gives 120.96 degrees. The value is not
        // clamped, so callers keep it in 0..volumeMax with volumeMax non-zero.
        sweepAngle = (value * 1f / volumeMax) * 252f;
        // percent is set directly, so the next onDraw sees no change and sends no
        // onPercentChanged.
        percent = (int) (sweepAngle / 2.52f);
        invalidate();
    }

    public void setVolumeMax(int max) {
        // Does not move the dial; the new maximum applies to later getValue and setValue calls and
        // to listener values.
        this.volumeMax = max;
    }

    public interface OnPercentChangeListener {
        /**
         * Receives the value on the volumeMax scale computed in updatePercent, not the 0..100
         * percent.
         */
        void onPercentChanged(int percent);

        void onEnableChanged(boolean enable);

        /**
         * Called once from onDraw after a slider release.
         */
        void onArcUpdated();

        void onTouchDown();

        void onTouchUp();

        /**
         * Called on each release of a press off the knob, before onTouchUp.
         */
        void onSliderReleased(FirstVolumeView view);
    }
}
