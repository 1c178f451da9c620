/*
 * Shows one decibel value as a horizontal bar. The thumb sits on one edge of a clip rectangle, the
 * filled track shows up to it, and a "NdB" label sits in the end-side padding. Pixels and dB are
 * tied by one mapping: dbScale pixels per dB across the background width, with the middle of the
 * bar at 0 dB. Touch events and setters only store a pending pixel delta or an animation target
 * and call invalidate. onDraw then applies the movement, clamps it, derives currentValue and
 * reports it to seekBarListener. Layout must happen before values map to pixels, because
 * onSizeChanged loads the bitmaps and sets originX and dbScale.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import bassbooster.equalizer.bass.R;

import java.util.Locale;

import unnamed.DecibelSeekBar;
import unnamed.DimensionUtils;
import unnamed.EqualizerState;
import unnamed.ThemeConfig;

/**
 * A horizontal, slider-style widget that represents a single decibel value.
 */
public class HorizontalSeekBarView extends DecibelSeekBar {

    /**
     * Animation states. IDLE holds before any animation, ANIMATING while each onDraw steps through
     * interpolationTable, and DONE once the last step has run or setDBValue has jumped directly.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_ANIMATING = 2;
    private static final int STATE_DONE = 3;
    /**
     * Value last set by a caller or reported to the listener. currentValue is what the thumb shows
     * on the latest draw, and the two differ during a silent or running animation.
     */
    public int dbValue;
    public boolean enabled = true;
    /**
     * Pixels per dB: the background width divided by maxValue, set in onSizeChanged. For example,
     * a 300 px background with maxValue 30 gives 10 px per dB.
     */
    public float dbScale = 1;
    /**
     * Clip rectangle for the track bitmap. In left-to-right locales its right edge is the thumb
     * centre; in right-to-left locales its left edge is.
     */
    public RectF progressRect = new RectF();
    public Bitmap backgroundBitmap = null;
    public Bitmap trackBitmap = null;
    public Bitmap buttonBitmap = null;
    /**
     * Preferred height computed in init (thumb height plus vertical padding), which onMeasure
     * shrinks the view to.
     */
    public int contentHeight;
    public Matrix scaleMatrix;
    /**
     * Width minus padding, set in onSizeChanged; loadBitmaps scales the images down when the track
     * is wider than this or taller than availableHeight.
     */
    public int availableWidth = 0;
    /**
     * X of the background's left edge. The value range runs from originX to originX plus the
     * background width.
     */
    public int originX;
    public float lastTouchX = 0;
    /**
     * Finger movement not yet applied to the thumb. onDraw adds it to the thumb edge, clamps the
     * result and resets it to zero.
     */
    public float touchDeltaX = 0;
    public boolean needsScale;
    public int currentValue = 0;
    /**
     * Span of the range in dB. Values run from -maxValue/2 to +maxValue/2, so 30 gives -15..15.
     */
    public int maxValue = 30;
    /**
     * Set by every touch event and cleared after the next draw, so the listener sees true only on
     * the draw that follows a touch.
     */
    public boolean touching = false;
    public int availableHeight;
    public Paint textPaint;
    public float textBaseline;
    public float textX;
    /**
     * When false, onDraw leaves the thumb edge where it is and only recomputes the value from it.
     */
    public boolean needsRedraw = true;
    /**
     * Set on finger lift and passed to the listener on the next draw, which then clears it.
     */
    public boolean released = false;
    /**
     * Animation distance in pixels from anchorX (the thumb edge when the animation was set up) to
     * the target edge.
     */
    public float animDelta;
    public float anchorX;
    public int state = STATE_IDLE;
    public int animIndex;
    /**
     * Fraction of animDelta reached at each of the 50 animation steps, filled in init.
     */
    public float[] interpolationTable = new float[50];
    /**
     * When false, onDraw still moves the thumb but neither updates dbValue nor calls the listener.
     */
    public boolean notifyListener = true;
    public int bgResourceId = R.drawable.bg_eq_03_schedule;
    /**
     * Makes exactly one draw skip the position update and listener call; onDraw clears it again.
     */
    public boolean isOff = false;

    public HorizontalSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding and preferred height depend on the thumb bitmap size, so init runs here, before
        // any measure pass.
        init();
    }

    /**
     * This bar draws no dB text or label, so these setters ignore their arguments.
     */
    @Override
    public DecibelSeekBar setDbTextColor(int color) {
        return this;
    }

    @Override
    public DecibelSeekBar setLabelAlpha(int alpha) {
        return this;
    }

    @Override
    public DecibelSeekBar setLabelColor(int color) {
        return this;
    }

    /**
     * Swaps only the track image: the given resource when on, the theme's off background
     * otherwise. The thumb position is left as it is.
     */
    @Override
    public void setProgressAnimated(int resId, boolean isOn) {
        bgResourceId = isOn ? resId : EqualizerState.theme.getEqOffBackground();
        // loadBitmaps does nothing until the view has a size, so a call before layout takes effect
        // only in onSizeChanged.
        loadBitmaps();
        needsRedraw = true;
        invalidate();
    }

    @Override
    public void setProgressInstant(int resourceId, boolean isEnabled) {
        // The next draw skips the value update and listener call, so the image swap is not
        // reported as a change.
        isOff = true;
        bgResourceId = isEnabled ? resourceId : R.drawable.bg_eq_03_off;
        loadBitmaps();
        needsRedraw = true;
        invalidate();
    }

    /**
     * Starts at step 0 and applies it at once; each later onDraw calls stepAnimation while state
     * stays ANIMATING.
     */
    public final void beginAnimation() {
        state = STATE_ANIMATING;
        animIndex = 0;
        stepAnimation();
    }

    public final void init() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.parseColor("#807E72"));
        textPaint.setTextSize(DimensionUtils.Companion.dpToPx(getContext(), 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Offset from the vertical centre to the baseline so the text is centred on it: half the
        // full text height minus the descent below the baseline.
        textBaseline = (fm.bottom - fm.top) / 2 - fm.bottom;
        // Label centre measured from the end-side edge: 16 dp plus half of 25 dp. This falls
        // inside the wide end padding set below.
        textX = DimensionUtils.Companion.dpToPx(getContext(), 16) + DimensionUtils.Companion.dpToPx(getContext(), 25) / 2f;

        // Decoded only to read its size and recycled right after; the thumb that is shown is
        // decoded separately below.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.btn_eq_03_default);
        float thumbCenterOffset = thumb.getWidth() / 2f;
        float positionOffset = DimensionUtils.Companion.dpToPx(getContext(), 41) + thumb.getHeight() / 2f;

        // Start-side padding is half the thumb width, so the thumb still fits at the lowest value.
        // The end side adds 41 dp plus half the thumb height to hold the label. The sides swap for
        // right-to-left locales.
        if (isRtl()) {
            setPadding((int) positionOffset, 0, (int) thumbCenterOffset, 0);
        } else {
            setPadding((int) thumbCenterOffset, 0, (int) positionOffset, 0);
        }

        contentHeight = thumb.getHeight() + getPaddingTop() + getPaddingBottom();
        thumb.recycle();
        needsRedraw = true;

        if (enabled) {
            buttonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_eq_03_default);
        } else {
            buttonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_eq_03_off);
        }
        // Samples the decelerating curve at t = 0.02, 0.04 … 1.0. The last entry is 1.0, so an
        // animation ends exactly at anchorX plus animDelta. With the default factor the first
        // entry is 1 − 0.98² ≈ 0.0396.
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        // Step between the samples: 1/50 = 0.02.
        float totalFrames = 1f / interpolationTable.length;
        for (int i = 0; i < interpolationTable.length; i++) {
            interpolationTable[i] = interpolator.getInterpolation((i + 1) * totalFrames);
        }

    }

    public int getValue() {
        return currentValue;
    }

    /**
     * Needs a laid-out size and a non-null theme; otherwise it returns and keeps the old bitmaps.
     * An OutOfMemoryError is printed, and whatever was decoded before it stays assigned.
     */
    public final void loadBitmaps() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        try {
            ThemeConfig cfg = EqualizerState.theme;
            if (cfg == null) {
                return;
            }

            // The thumb image follows enabled, the track follows bgResourceId, and the background
            // is always the theme's default background.
            Bitmap newThumb = BitmapFactory.decodeResource(
                    getResources(),
                    enabled ? cfg.getEqDefaultDrawable() : cfg.getEqOffDrawable()
            );
            buttonBitmap = newThumb;

            Bitmap newTrack = BitmapFactory.decodeResource(
                    getResources(),
                    bgResourceId
            );
            trackBitmap = newTrack;

            Bitmap newBg = BitmapFactory.decodeResource(
                    getResources(),
                    cfg.getEqDefaultBackground()
            );
            backgroundBitmap = newBg;

            scaleMatrix = new Matrix();

            // Scales only when the track is larger than the padded area in either direction. One
            // factor, the smaller of the height and width ratios, goes to all three images so they
            // keep their shape and stay aligned. Example: a 600x60 track in a 300x100 area gives
            // ratios 1.67 and 0.5, so 0.5.
            if (trackBitmap != null) {
                boolean tooSmall =
                        availableHeight < trackBitmap.getHeight()
                                || availableWidth < trackBitmap.getWidth();

                needsScale = tooSmall;

                if (needsScale) {
                    float scaleX = 1f * availableHeight / trackBitmap.getHeight();
                    float scaleY = 1f * availableWidth / trackBitmap.getWidth();
                    float scale = Math.min(scaleX, scaleY);

                    // scaleMatrix is kept so onTouchEvent can scale the pressed and default thumb
                    // images the same way.
                    scaleMatrix.postScale(scale, scale);

                    if (buttonBitmap != null) {
                        buttonBitmap = Bitmap.createBitmap(
                                buttonBitmap,
                                0,
                                0,
                                buttonBitmap.getWidth(),
                                buttonBitmap.getHeight(),
                                scaleMatrix,
                                false
                        );
                    }
                    trackBitmap = Bitmap.createBitmap(
                            trackBitmap,
                            0,
                            0,
                            trackBitmap.getWidth(),
                            trackBitmap.getHeight(),
                            scaleMatrix,
                            false
                    );
                    if (backgroundBitmap != null) {
                        backgroundBitmap = Bitmap.createBitmap(
                                backgroundBitmap,
                                0,
                                0,
                                backgroundBitmap.getWidth(),
                                backgroundBitmap.getHeight(),
                                scaleMatrix,
                                false
                        );
                    }
                }
            }

            // Centres the background in the padded width, then shifts it by the start-side
            // padding. Example: available width 320, background 300 and padding 30 give originX =
            // 10 + 30 = 40.
            if (backgroundBitmap != null) {
                originX = (int) ((availableWidth - backgroundBitmap.getWidth()) / 2f)
                        + (isRtl() ? getPaddingEnd() : getPaddingStart());
            } else {
                originX = isRtl() ? getPaddingEnd() : getPaddingStart();
            }

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the direction from the default locale on each call, not from the view's own layout
     * direction.
     */
    public final boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Sets the thumb edge to anchorX plus this step's fraction of animDelta and requests another
     * draw. After the 50th step it marks the animation DONE and turns notifications back on.
     * Example: animDelta 100 puts the edge at anchorX + 3.96 on step one and anchorX + 100 on the
     * last.
     */
    public final void stepAnimation() {
        if (animIndex < interpolationTable.length) {
            float delta = animDelta * interpolationTable[animIndex];
            if (isRtl()) {
                progressRect.left = anchorX + delta;
            } else {
                progressRect.right = anchorX + delta;
            }
            // Drops any pending drag so that finger movement does not add to the animated
            // position.
            touchDeltaX = 0;
            animIndex++;
            needsRedraw = true;
            invalidate();
        } else {
            state = STATE_DONE;
            animIndex = 0;
            notifyListener = true;
        }
    }

    /**
     * Every value update happens here, in this order: background, thumb position and value, label,
     * clipped track, thumb, then the next animation step. A RuntimeException is printed and ends
     * the frame early.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int index;
        try {
            if (backgroundBitmap != null) {
                canvas.drawBitmap(backgroundBitmap, originX, (getHeight() - backgroundBitmap.getHeight()) / 2f, null);
            }

            if (!isOff) {
                if (isRtl()) {
                    if (needsRedraw) {
                        // Clamps the moved edge to the background span, originX to originX plus
                        // the background width.
                        if (progressRect.left + touchDeltaX < originX) {
                            progressRect.left = originX;
                        } else if (progressRect.left + touchDeltaX > backgroundBitmap.getWidth() + originX) {
                            progressRect.left = backgroundBitmap.getWidth() + originX;
                        } else {
                            progressRect.left = progressRect.left + touchDeltaX;
                        }
                    }
                    // In right-to-left locales the value grows as the edge moves left. With width
                    // 300, originX 40 and dbScale 10, left = 140 gives rint(200/10) − 15 = 5.
                    index = (int) (Math.rint((backgroundBitmap.getWidth() + originX - progressRect.left) / dbScale) - ((float) maxValue / 2));
                    currentValue = index;
                } else {
                    if (needsRedraw) {
                        if (progressRect.right + touchDeltaX < originX) {
                            progressRect.right = originX;
                        } else if (progressRect.right + touchDeltaX > backgroundBitmap.getWidth() + originX) {
                            progressRect.right = backgroundBitmap.getWidth() + originX;
                        } else {
                            progressRect.right = progressRect.right + touchDeltaX;
                        }
                    }
                    // With width 300, originX 40 and dbScale 10, right = 240 gives rint(200/10) −
                    // 15 = 5 dB, and right = 40 gives −15.
                    index = (int) (Math.rint((progressRect.right - originX) / dbScale) - ((float) maxValue / 2));
                    currentValue = index;
                }
                touchDeltaX = 0;
                if (seekBarListener != null) {
                    // Clamps to −maxValue/2 .. +maxValue/2, but only when a listener is attached.
                    index = (int) (currentValue > maxValue / 2f ? maxValue / 2f : Math.max(currentValue, -maxValue / 2f));
                    currentValue = index;
                    // With notifications off, as during setInitDbValue's animation, the value is
                    // shown but dbValue stays as it was and nothing is reported.
                    if (notifyListener) {
                        dbValue = index;
                        seekBarListener.onProgressChanged(index, touching, released);
                    }
                    released = false;
                }
            }

            if (textPaint != null) {
                float textY = (getHeight() / 2f) + textBaseline;
                // All three branches yield currentValue, so the label is the number followed by
                // dB, for example -3dB.
                String label = String.valueOf(currentValue > 0 ? currentValue : (currentValue == 0 ? currentValue : currentValue)) + 'd' + 'B';
                float centerX = isRtl() ? textX : getWidth() - textX;
                canvas.drawText(label, centerX, textY, textPaint);
            }

            // Clears the touch flag only after the listener has seen it for this frame.
            touching = false;
            if (trackBitmap != null) {
                canvas.save();
                // Clipping to progressRect shows the track only between the start side and the
                // thumb.
                canvas.clipRect(progressRect);
                canvas.drawBitmap(trackBitmap, originX, (getHeight() - trackBitmap.getHeight()) / 2f, null);
                canvas.restore();
            }

            if (buttonBitmap != null) {
                if (isRtl()) {
                    // Centres the thumb horizontally on the moving edge and vertically in the
                    // view.
                    canvas.drawBitmap(buttonBitmap, progressRect.left - buttonBitmap.getWidth() / 2f, (getHeight() - buttonBitmap.getHeight()) / 2f, null);
                } else {
                    canvas.drawBitmap(buttonBitmap, progressRect.right - buttonBitmap.getWidth() / 2f, (getHeight() - buttonBitmap.getHeight()) / 2f, null);
                }
            }

            // Re-enables the position step for later draws after the one skipped for
            // setProgressInstant.
            isOff = false;
            // Each frame advances the animation one step, so its length follows the frame rate: 50
            // moving frames plus one that ends it.
            if (state == STATE_ANIMATING) {
                stepAnimation();
            }
            needsRedraw = false;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lowers a larger given height to contentHeight, or to the suggested minimum if that is
     * bigger, keeping the original measure mode. A smaller given height is left as it is.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (contentHeight < maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(contentHeight, getSuggestedMinimumHeight()), MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Puts the thumb edge back at the start side; the value is restored further down.
        progressRect.top = 0;
        progressRect.bottom = h;
        if (isRtl()) {
            progressRect.left = getWidth() - getPaddingStart();
            progressRect.right = getWidth() - getPaddingStart();
        } else {
            progressRect.left = getPaddingStart();
            progressRect.right = getPaddingStart();
        }

        availableWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // Must follow the padded size computation, and must come before dbScale and the animation
        // target below, which need the background and originX it sets.
        loadBitmaps();

        if (backgroundBitmap != null) {
            dbScale = 1f * backgroundBitmap.getWidth() / (float) maxValue;
        } else {
            dbScale = 1;
        }

        // Recomputes the distance from the reset edge to dbValue, so an animation still in
        // progress keeps heading to the right pixel.
        if (isRtl()) {
            animDelta = originX + ((float) maxValue / 2 - dbValue) * dbScale - progressRect.left;
            anchorX = progressRect.left;
        } else {
            animDelta = originX + ((float) maxValue / 2 + dbValue) * dbScale - progressRect.right;
            anchorX = progressRect.right;
        }

        // On a real size change with no animation running, snaps straight to dbValue.
        if ((h != oldh || w != oldw) && state != STATE_ANIMATING) {
            setDBValue(dbValue);
        }
    }

    /**
     * Only records state and requests a draw; the value itself changes in onDraw. A disabled bar
     * consumes no events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }

        touching = true;
        float downX = event.getX();
        notifyListener = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                float hitStart;
                float hitEnd;
                if (isRtl()) {
                    // The grab zone reaches two thirds of the thumb width on each side of the
                    // edge. For example, a 60 px thumb can be grabbed 40 px either way.
                    hitStart = progressRect.left - buttonBitmap.getWidth() * 2 / 3f;
                    hitEnd = progressRect.left + buttonBitmap.getWidth() * 2 / 3f;
                } else {
                    hitStart = progressRect.right - buttonBitmap.getWidth() * 2 / 3f;
                    hitEnd = progressRect.right + buttonBitmap.getWidth() * 2 / 3f;
                }
                if (downX >= hitStart && downX <= hitEnd) {
                    // Shows the theme's pressed thumb image, scaled like the others when
                    // loadBitmaps had to scale.
                    Bitmap thumb = BitmapFactory.decodeResource(
                            getResources(),
                            EqualizerState.theme.getEqScheduleDrawable()
                    );
                    buttonBitmap = thumb;

                    if (needsScale && buttonBitmap.getWidth() > 0 && buttonBitmap.getHeight() > 0) {
                        buttonBitmap = Bitmap.createBitmap(
                                buttonBitmap,
                                0,
                                0,
                                buttonBitmap.getWidth(),
                                buttonBitmap.getHeight(),
                                scaleMatrix,
                                false
                        );
                    }
                    released = false;
                    lastTouchX = downX;
                    needsRedraw = true;
                    invalidate();
                } else {
                    // A press outside the thumb returns false, so this view gets no more events
                    // for the gesture and the parent may take them.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                Bitmap thumbDefault = BitmapFactory.decodeResource(
                        getResources(),
                        EqualizerState.theme.getEqDefaultDrawable()
                );

                buttonBitmap = thumbDefault;

                if (needsScale &&
                        buttonBitmap.getWidth() > 0 &&
                        buttonBitmap.getHeight() > 0) {

                    buttonBitmap = Bitmap.createBitmap(
                            buttonBitmap,
                            0,
                            0,
                            buttonBitmap.getWidth(),
                            buttonBitmap.getHeight(),
                            scaleMatrix,
                            false
                    );
                }
                // The next draw passes released to the listener, marking the end of the drag.
                released = true;
                needsRedraw = true;
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                released = false;
                // Stores only the movement since the last draw. onDraw applies it once and clamps
                // it.
                touchDeltaX += downX - lastTouchX;
                lastTouchX = downX;
                needsRedraw = true;

                if (seekBarListener != null) {
                    // Fires on every move event, not once per drag.
                    seekBarListener.onStartTracking();
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Animates from the current edge to the pixel for value over 50 frames, reporting each
     * intermediate value. In left-to-right locales the target is originX + (maxValue/2 + value) ×
     * dbScale, for example 40 + 20 × 10 = 240 for 5 dB.
     */
    @Override
    public void setCurrentDBValue(int value) {
        notifyListener = true;
        dbValue = value;
        if (isRtl()) {
            animDelta = originX + ((float) maxValue / 2 - value) * dbScale - progressRect.left;
            anchorX = progressRect.left;
        } else {
            animDelta = originX + ((float) maxValue / 2 + value) * dbScale - progressRect.right;
            anchorX = progressRect.right;
        }
        beginAnimation();
    }

    /**
     * Jumps with no animation and stops any running one. Right-to-left mirrors the mapping:
     * originX + (maxValue/2 − value) × dbScale.
     */
    @Override
    public void setDBValue(int value) {
        notifyListener = true;
        state = STATE_DONE;
        invalidate();
        dbValue = value;
        if (isRtl()) {
            animDelta = originX + ((float) maxValue / 2 - value) * dbScale - progressRect.left;
            anchorX = progressRect.left;
        } else {
            animDelta = originX + ((float) maxValue / 2 + value) * dbScale - progressRect.right;
            anchorX = progressRect.right;
        }
        dbValue = value;
        currentValue = value;
        if (isRtl()) {
            progressRect.left = originX + ((float) maxValue / 2 - value) * dbScale;
        } else {
            progressRect.right = originX + ((float) maxValue / 2 + value) * dbScale;
        }
        // Clears a pending drag so the next draw keeps exactly this position.
        touchDeltaX = 0;
        needsRedraw = true;
        invalidate();
    }

    @Override
    public void setEnable(boolean enable) {
        enabled = enable;
    }

    /**
     * Runs the same animation as setCurrentDBValue, but silently: notifyListener stays false until
     * stepAnimation finishes.
     */
    @Override
    public void setInitDbValue(int value) {
        notifyListener = false;
        dbValue = value;
        if (isRtl()) {
            animDelta = originX + ((float) maxValue / 2 - value) * dbScale - progressRect.left;
            anchorX = progressRect.left;
        } else {
            animDelta = originX + ((float) maxValue / 2 + value) * dbScale - progressRect.right;
            anchorX = progressRect.right;
        }
        beginAnimation();
    }

    /**
     * dbScale is derived from maxValue only in onSizeChanged.
     */
    public void setMaxValue(int value) {
        maxValue = value;
    }

}
