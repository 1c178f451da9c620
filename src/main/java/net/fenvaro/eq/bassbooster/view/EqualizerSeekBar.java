/*
 * Draws and drives one vertical equalizer slider that maps a thumb position onto a gain from -15
 * to +15 dB. Layout code (onSizeChanged, loadBitmaps) fixes the track geometry and pixelsPerDb.
 * Touch, the setters and a 50-frame eased animation only move thumbRect.top. onDraw turns that
 * position back into currentDb, reports it to seekBarListener and paints the background, the
 * filled track below the thumb, the thumb and optional texts. Flags such as needsRedraw,
 * dragOffset, notifyOnDraw, releasing and animState are set by those callers and consumed by the
 * next onDraw, so each change takes effect only after invalidate() leads to a draw.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import bassbooster.equalizer.bass.R;

import unnamed.DecibelSeekBar;
import unnamed.DimensionUtils;
import unnamed.EqBands;
import unnamed.EqualizerState;
import unnamed.ThemeConfig;

public class EqualizerSeekBar extends DecibelSeekBar implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * True between an accepted ACTION_DOWN and ACTION_UP or ACTION_CANCEL; while set, onDraw
     * reports the thumb's screen position and draws the signed value above the thumb.
     */
    public boolean dragging = false;
    /**
     * When false, onTouchEvent refuses every touch and loadBitmaps picks the theme's off thumb.
     */
    public boolean enabled = true;
    public Paint labelPaint;
    public Paint dbTextPaint;
    public Paint valuePaint;
    public float dbTextOffset;
    public float dbTextHalfHeight;
    public float labelHalfHeight;
    public float pixelsPerDb = 1.0f;
    public PaintFlagsDrawFilter drawFilter;
    /**
     * Spans the full view width; its top is the thumb's centre y and its bottom the view's height,
     * so clipping to it in onDraw shows only the part of the track bitmap below the thumb.
     */
    public RectF thumbRect = new RectF();
    public Bitmap backgroundBitmap = null;
    public Bitmap trackBitmap = null;
    public Bitmap thumbBitmap = null;
    public Matrix scaleMatrix;
    /**
     * Top padding plus background bitmap height plus bottom padding; onMeasure never measures
     * taller than this.
     */
    public int contentHeight;
    public int backgroundResId;
    public int barResId = R.drawable.bg_eq_01_default;
    public boolean showLabel;
    public boolean showDbText;
    public boolean showSignedValue;
    public int bitmapLeft = 0;
    public int trackHeight = 0;
    public int trackTop;
    public float lastTouchY = 0;
    /**
     * Finger movement in pixels gathered since the last draw; onDraw adds it to thumbRect.top and
     * resets it to 0.
     */
    public float dragOffset = 0;
    /**
     * Value derived from the thumb position on each draw, while dbValue holds the target used to
     * place the thumb on size changes.
     */
    public int currentDb = 0;
    public int dbValue;
    /**
     * Passed to the listener as the user flag; set by each touch event and cleared after each
     * draw.
     */
    public boolean userTouched = false;
    /**
     * Set on release so the next draw that reaches the listener tells it the drag ended; that draw
     * clears it.
     */
    public boolean releasing = false;
    /**
     * When true, onDraw applies dragOffset and clamps the thumb; cleared at the end of each draw.
     */
    public boolean needsRedraw = true;
    /**
     * Gates onProgressChanged; setInitDbValue clears it so its animation runs without reporting.
     */
    public boolean notifyOnDraw = true;
    public boolean scaled = false;
    public float travel;
    public float startTop;
    /**
     * Eased fractions of the travel, one per animation frame, filled in initFromAttributes.
     */
    public float[] animCurve = new float[50];
    public int animationIndex;
    /**
     * 1 before any animation, 2 while animating (each onDraw advances a frame), 3 when finished or
     * stopped by touch or setDBValue.
     */
    public int animState = 1;
    /**
     * Makes the next draw skip moving the thumb, recomputing currentDb and notifying the listener;
     * reset after that draw.
     */
    public boolean externalUpdate = false;
    public int[] windowLocation = new int[2];

    public EqualizerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    /**
     * Starts the eased thumb animation towards the target dB value.
     */
    public final void startAnimation() {
        // With state 2 set, each following onDraw calls animateStep, so one frame is shown per
        // draw until all 50 entries are used.
        animState = 2;
        animationIndex = 0;
        animateStep();
    }

    /**
     * Reports the track's vertical bounds on screen to the moving listener.
     */
    public void notifyPositionChanged() {
        getLocationOnScreen(windowLocation);
        if (movingListener != null) {
            int top = getPaddingTop();
            int height = getHeight();
            // Track midpoint in screen y: height 400, paddings 30 and 70 and window y 100 give
            // (400 - 70 - 30) / 2 + 30 + 100 = 280, with top 130 and bottom 430.
            float marginTop = (height - getPaddingBottom() - top) / 2f + getPaddingTop() + windowLocation[1];
            float topY = getPaddingTop() + windowLocation[1];
            float bottomY = (getHeight() - getPaddingBottom()) + windowLocation[1];
            movingListener.onMoving(0, topY, marginTop, bottomY);
        }
    }

    public final void initFromAttributes(Context context, AttributeSet attrs) {
        // Called once from the constructor: reads the styled flags, builds the text paints,
        // derives padding from the thumb and text heights, computes contentHeight and fills the
        // easing table.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EqualizerSeekBar);

        backgroundResId = ta.getResourceId(R.styleable.EqualizerSeekBar_eqTrack, R.drawable.bg_eq_01_default);
        showLabel = ta.getBoolean(R.styleable.EqualizerSeekBar_eqShowLabel, false);
        showDbText = ta.getBoolean(R.styleable.EqualizerSeekBar_eqShowDb, false);
        showSignedValue = ta.getBoolean(R.styleable.EqualizerSeekBar_eqSigned, true);
        ta.recycle();

        float labelHeight = 0.0f;
        float dbTextHeight = 0.0f;

        // labelHeight and dbTextHeight stay 0 when their text is off, so no bottom space is
        // reserved for it.
        if (showLabel) {
            labelPaint = new Paint();
            labelPaint.setAntiAlias(true);
            labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            labelPaint.setColor(Color.WHITE);
            labelPaint.setTextSize(DimensionUtils.Companion.dpToPx(getContext(), 11));
            labelPaint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics fm = labelPaint.getFontMetrics();
            labelHalfHeight = (fm.bottom - fm.top) / 2.0f;
            labelHeight = fm.bottom - fm.top;
        }

        if (showDbText) {
            dbTextPaint = new Paint();
            dbTextPaint.setAntiAlias(true);
            dbTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            dbTextPaint.setColor(Color.WHITE);
            dbTextPaint.setTextSize(DimensionUtils.Companion.dpToPx(getContext(), 15));
            dbTextPaint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics fm = dbTextPaint.getFontMetrics();
            dbTextHalfHeight = (fm.bottom - fm.top) / 2.0f;
            dbTextHeight = fm.bottom - fm.top;
            // Baseline shift that centres the text box on a chosen y: a baseline at centre +
            // (halfHeight - bottom) puts the box midpoint on that centre.
            dbTextOffset = dbTextHalfHeight - fm.bottom;
        }

        // The thumb is decoded only to measure it: half its height goes above the track and half
        // below, so the thumb centre can reach both track ends uncut, and the text heights go
        // below as well; side padding becomes 0 and the XML bottom padding is replaced.
        int thumbResId = EqualizerState.theme != null ? EqualizerState.theme.getEqDefaultDrawable() : R.drawable.btn_eq_01_default;
        Bitmap tempThumb = BitmapFactory.decodeResource(getResources(), thumbResId);
        float topPadding = tempThumb.getHeight() / 2.0f;
        float bottomPadding = tempThumb.getHeight() / 2.0f + labelHeight + dbTextHeight;
        tempThumb.recycle();
        setPadding(0, getPaddingTop() + (int) topPadding, 0, (int) bottomPadding);

        // The background is decoded only for its height, which fixes contentHeight.
        Bitmap tempBg = BitmapFactory.decodeResource(getResources(), backgroundResId);
        contentHeight = getPaddingTop() + tempBg.getHeight() + getPaddingBottom();
        tempBg.recycle();

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        needsRedraw = true;

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextSize(getResources().getDimension(R.dimen.eq_bar_txt_moving_size));
        valuePaint.setFakeBoldText(true);

        // Without a theme no thumb is loaded here, and loadBitmaps returns early as well.
        if (enabled && EqualizerState.theme != null) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), EqualizerState.theme.getEqDefaultDrawable());
        } else if (EqualizerState.theme != null) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), EqualizerState.theme.getEqOffDrawable());
        }

        // Entry i is the decelerate curve at (i + 1) / 50, so the first frame already moves (0.02
        // maps to about 0.04) and the last entry is exactly 1, landing on the target.
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        float step = 1.0f / animCurve.length;
        for (int i = 0; i < animCurve.length; i++) {
            animCurve[i] = interpolator.getInterpolation((i + 1) * step);
        }
    }

    /**
     * Decodes the thumb, filled-track and background bitmaps for the theme and fits them to
     * trackHeight; does nothing until the view has a size and a theme exists, and relies on
     * trackHeight being set first.
     */
    public final void loadBitmaps() {
        try {
            if (getWidth() <= 0 || getHeight() <= 0 || EqualizerState.theme == null) return;

            thumbBitmap = BitmapFactory.decodeResource(getResources(), enabled ? EqualizerState.theme.getEqDefaultDrawable() : EqualizerState.theme.getEqOffDrawable());
            trackBitmap = BitmapFactory.decodeResource(getResources(), barResId);
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), EqualizerState.theme.getEqDefaultBackground());

            scaleMatrix = new Matrix();
            // Bitmaps are only shrunk: with trackHeight 300 and a 600 px track bitmap all three
            // are scaled by 0.5 in both axes, and the same matrix is reused for thumb swaps in
            // onTouchEvent.
            scaled = trackHeight < trackBitmap.getHeight();

            if (scaled) {
                scaleMatrix.postScale((trackHeight * 1.0f) / trackBitmap.getHeight(), (trackHeight * 1.0f) / trackBitmap.getHeight());
                thumbBitmap = Bitmap.createBitmap(thumbBitmap, 0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight(), scaleMatrix, true);
                backgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), scaleMatrix, true);
                trackBitmap = Bitmap.createBitmap(trackBitmap, 0, 0, trackBitmap.getWidth(), trackBitmap.getHeight(), scaleMatrix, true);
            }

            if (trackBitmap != null) {
                // Background and filled track share this x, centring the track horizontally.
                bitmapLeft = (getWidth() - trackBitmap.getWidth()) / 2;
            }
            // trackTop is the y of +15 dB and trackTop + trackHeight the y of -15 dB.
            trackTop = getPaddingTop();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chainable; a no-op when dB text is off, since its paint is then never created.
     */
    public EqualizerSeekBar applyDbTextColor(int color) {
        if (dbTextPaint != null) {
            dbTextPaint.setColor(color);
        }
        return this;
    }

    /**
     * Chainable; a no-op when the label is off.
     */
    public EqualizerSeekBar applyLabelAlpha(int alpha) {
        if (labelPaint != null) {
            labelPaint.setAlpha(alpha);
        }
        return this;
    }

    public EqualizerSeekBar applyLabelColor(int color) {
        if (labelPaint != null) {
            labelPaint.setColor(color);
        }
        return this;
    }

    public final void animateStep() {
        // Each frame sets the thumb to startTop + travel × curve[i]: startTop 400, travel -200 and
        // curve 0.5 give 300; pending drag movement is dropped.
        if (animationIndex < animCurve.length) {
            thumbRect.top = startTop + travel * animCurve[animationIndex];
            dragOffset = 0.0f;
            animationIndex++;
            needsRedraw = true;
            invalidate();
        } else {
            // Reached on the draw after the last frame; reporting is turned back on for later
            // draws, also after a silent setInitDbValue.
            animState = 3;
            animationIndex = 0;
            notifyOnDraw = true;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the bar tagged with the Integer 0, and only when global is set, follows layout
        // passes to report its screen bounds.
        if (getTag() != null && ((Integer) getTag()) == 0 && global) {
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Uses the same condition as attach so the listener added there is removed.
        if (getTag() != null && ((Integer) getTag()) == 0 && global) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Turns on anti-aliasing and bitmap filtering for everything drawn in this pass.
        canvas.setDrawFilter(drawFilter);

        try {
            super.onDraw(canvas);

            if (backgroundBitmap != null) {
                canvas.drawBitmap(backgroundBitmap, bitmapLeft, trackTop, null);
            }

            if (!externalUpdate) {
                if (needsRedraw) {
                    // Applies pending drag movement and clamps the thumb centre to the range
                    // trackTop to trackTop + trackHeight.
                    thumbRect.top = (thumbRect.top + dragOffset < trackTop)
                            ? trackTop
                            : ((thumbRect.top + dragOffset > trackTop + trackHeight)
                            ? (trackTop + trackHeight)
                            : (thumbRect.top + dragOffset));
                    dragOffset = 0.0f;
                }

                // Map the thumb position onto the -15..+15 dB range
                double rawDb = Math.rint((trackHeight - (thumbRect.top - getPaddingTop())) / pixelsPerDb);
                // trackHeight 300 gives pixelsPerDb 10; a thumb 100 px below the top padding gives
                // rint(200 / 10) = 20, so 20 - 15 = +5 dB.
                currentDb = (int) (rawDb - 15.0d);

                if (seekBarListener != null) {
                    // Clamping only runs when a listener is attached, so the reported value stays
                    // within -15..15.
                    if (currentDb > 15) {
                        currentDb = 15;
                    } else if (currentDb <= 15) {
                        currentDb = Math.max(currentDb, -15);
                    }
                    // With reporting off, currentDb still follows the thumb but dbValue and the
                    // listener are left alone.
                    if (notifyOnDraw) {
                        dbValue = currentDb;
                        seekBarListener.onProgressChanged(currentDb, userTouched, releasing);
                    }
                    releasing = false;
                }
            }

            // While dragging, the listener gets the value and the thumb centre in screen
            // coordinates; otherwise each draw reports the end of movement.
            if (movingListener != null) {
                if (dragging) {
                    getLocationOnScreen(windowLocation);
                    movingListener.onMovingAt(currentDb, getWidth() / 2.0f + windowLocation[0], thumbRect.top + windowLocation[1]);
                } else {
                    movingListener.onMovingEnd();
                }
            }
            userTouched = false;

            // Clipping to thumbRect draws only the track below the thumb, so the filled part grows
            // as the value rises.
            if (trackBitmap != null) {
                canvas.save();
                canvas.clipRect(thumbRect);
                canvas.drawBitmap(trackBitmap, bitmapLeft, getPaddingTop(), null);
                canvas.restore();
            }

            if (dbTextPaint != null) {
                String dbText;
                if (currentDb > 0) {
                    dbText = String.valueOf(currentDb) + "dB";
                } else if (currentDb == 0) {
                    dbText = String.valueOf(currentDb) + "dB";
                } else {
                    dbText = String.valueOf(currentDb) + "dB";
                }
                // This baseline puts the dB text box against the bottom edge of the view, inside
                // the bottom padding.
                canvas.drawText(dbText, getWidth() / 2.0f, (getHeight() - dbTextHalfHeight) + dbTextOffset, dbTextPaint);
            }

            if (labelPaint != null) {
                // The band label sits one label height above the dB text and uses the tag as band
                // index.
                canvas.drawText(
                        EqBands.getBandLabel((Integer) getTag()),
                        getWidth() / 2.0f,
                        ((getHeight() - labelHalfHeight * 2.0f) - dbTextHalfHeight) + dbTextOffset,
                        labelPaint
                );
            }

            if (thumbBitmap != null) {
                // The thumb is centred horizontally and vertically on thumbRect.top.
                canvas.drawBitmap(thumbBitmap, (getWidth() - thumbBitmap.getWidth()) / 2.0f, thumbRect.top - thumbBitmap.getHeight() / 2.0f, null);

                // The value text baseline sits 2 × density above the thumb's top edge, kept no
                // higher than the top padding so it stays visible near +15.
                float textY = thumbRect.top - (thumbBitmap.getHeight() / 2.0f + EqualizerState.density * 2.0f);
                float textOffsetX = bitmapLeft + thumbBitmap.getWidth() / 2.0f;

                if (textY < getPaddingTop()) {
                    textY = getPaddingTop();
                }

                // Left shift for the left-aligned value text: 7 × density for "0", 12 × density
                // for one digit with sign, 21 × density for two digits such as "+12" or "-15".
                float xOffset = currentDb <= 9 && currentDb >= -9
                        ? (currentDb == 0 ? (7.0f * EqualizerState.density) : (12.0f * EqualizerState.density))
                        : (21.0f * EqualizerState.density);
                float textX = textOffsetX - xOffset;

                if (dragging && showSignedValue) {
                    String displayText = currentDb > 0 ? "+" + currentDb : (currentDb == 0 ? currentDb + "" : currentDb + "");
                    canvas.drawText(displayText, textX, textY, valuePaint);
                }
            }

            externalUpdate = false;
            // While animating, each draw queues the next frame through animateStep's invalidate.
            if (animState == 2) {
                animateStep();
            }
            needsRedraw = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGlobalLayout() {
        notifyPositionChanged();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shrinks the offered height to contentHeight, keeping the mode: 800 offered with
        // contentHeight 500 measures against 500, while 400 offered stays 400.
        int h = MeasureSpec.getSize(heightMeasureSpec);
        if (contentHeight < h) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The thumb restarts at the view's bottom edge, which becomes the start point for any
        // following animation.
        thumbRect.left = 0.0f;
        thumbRect.top = h;
        thumbRect.right = w;
        thumbRect.bottom = h;
        // Set before loadBitmaps, because the scaling there depends on it.
        trackHeight = (getHeight() - getPaddingTop()) - getPaddingBottom();

        loadBitmaps();

        // 30 dB span: trackHeight 300 gives 10 px per dB.
        pixelsPerDb = (trackHeight * 1.0f) / 30.0f;

        // Prepares an animation to dbValue: dbValue 5 at 10 px per dB targets trackTop + 100.
        float dbDelta = 15 - dbValue;
        float px = dbDelta * pixelsPerDb;
        float destY = trackTop + px;

        travel = destY - thumbRect.top;
        startTop = thumbRect.top;

        // A real size change jumps straight to dbValue unless an animation is running, which then
        // continues toward the target just prepared.
        if ((h != oldh || w != oldw) && animState != 2) {
            setDBValue(dbValue);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled bars do not consume events, leaving them to the parent.
        if (!enabled) return false;

        userTouched = true;
        float touchY = event.getY();
        notifyOnDraw = true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (thumbBitmap != null) {
                    // Touches are accepted within two thirds of the thumb height on either side of
                    // its centre (40 px for a 60 px thumb); others are refused and the parent may
                    // intercept the gesture.
                    float halfThumb = (thumbBitmap.getHeight() * 2) / 3.0f;
                    if (touchY < thumbRect.top - halfThumb || touchY > thumbRect.top + halfThumb) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                }

                // Grabbing the thumb stops a running animation, stops the parent from
                // intercepting, and swaps in the theme's schedule thumb scaled like the other
                // bitmaps.
                animState = 3;
                animationIndex = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                thumbBitmap = BitmapFactory.decodeResource(getResources(), EqualizerState.theme.getEqScheduleDrawable());

                if (scaled) {
                    int width = thumbBitmap.getWidth();
                    int height = thumbBitmap.getHeight();
                    if (width > 0 && height > 0) {
                        try {
                            thumbBitmap = Bitmap.createBitmap(thumbBitmap, 0, 0, width, height, scaleMatrix, false);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }

                releasing = false;
                lastTouchY = touchY;
                dragging = true;
                needsRedraw = true;
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                releasing = false;
                // Only the change since the last draw is stored. onDraw adds it to thumbRect.top,
                // so the thumb moves by the finger's delta rather than jumping to the touch point.
                dragOffset += touchY - lastTouchY;
                lastTouchY = touchY;
                needsRedraw = true;
                // onStartTracking is called on each move event, not only the first.
                if (seekBarListener != null) {
                    seekBarListener.onStartTracking();
                }
                invalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Restores the default thumb and flags releasing so the next draw reports the end
                // of the drag.
                thumbBitmap = BitmapFactory.decodeResource(getResources(), EqualizerState.theme.getEqDefaultDrawable());

                if (scaled) {
                    int width = thumbBitmap.getWidth();
                    int height = thumbBitmap.getHeight();
                    if (width > 0 && height > 0) {
                        try {
                            thumbBitmap = Bitmap.createBitmap(thumbBitmap, 0, 0, width, height, scaleMatrix, false);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }

                releasing = true;
                dragging = false;
                needsRedraw = true;
                invalidate();
                break;
        }
        // Once past the hit test, every event is consumed.
        return true;
    }

    @Override
    public void setCurrentDBValue(int db) {
        notifyOnDraw = true;
        dbValue = db;

        float dbDelta = (15 - db);
        float px = dbDelta * pixelsPerDb;
        float destY = trackTop + px;

        travel = destY - thumbRect.top;
        startTop = thumbRect.top;
        startAnimation();
    }

    @Override
    public void setDBValue(int db) {
        notifyOnDraw = true;
        animState = 3;
        invalidate();
        dbValue = db;

        float px = (15 - db) * pixelsPerDb;
        float destY = trackTop + px;

        travel = destY - thumbRect.top;
        startTop = thumbRect.top;
        dbValue = db;
        currentDb = db;
        thumbRect.top = trackTop + px;
        dragOffset = 0;
        needsRedraw = true;
        invalidate();
    }

    @Override
    public void setEnable(boolean enable) {
        // Only stores the flag; the thumb image changes at the next loadBitmaps.
        enabled = enable;
    }

    @Override
    public void setInitDbValue(int db) {
        // Same animation as setCurrentDBValue, but the listener is not told about the values while
        // it runs.
        notifyOnDraw = false;
        dbValue = db;

        float dbDelta = (15 - db);
        float px = dbDelta * pixelsPerDb;
        float destY = trackTop + px;

        travel = destY - thumbRect.top;
        startTop = thumbRect.top;
        startAnimation();
    }

    @Override
    public DecibelSeekBar setDbTextColor(int color) {
        applyDbTextColor(color);
        return this;
    }

    @Override
    public DecibelSeekBar setLabelAlpha(int alpha) {
        applyLabelAlpha(alpha);
        return this;
    }

    @Override
    public void setProgressAnimated(int barResId, boolean useCustomBar) {
        // Picks the filled-track bitmap, the given resource or the theme's off background,
        // recolours the value text and reloads every bitmap at the current size; a theme must
        // exist.
        ThemeConfig currentTheme = EqualizerState.theme;
        this.barResId = useCustomBar ? barResId : currentTheme.getEqOffBackground();
        valuePaint.setColor(currentTheme.getBrightColor());
        loadBitmaps();
        needsRedraw = true;
        invalidate();
    }

    @Override
    public void setProgressInstant(int barResId, boolean useCustomBar) {
        // Same as setProgressAnimated, but the next draw leaves the thumb, currentDb and the
        // listener untouched.
        externalUpdate = true;
        ThemeConfig currentTheme = EqualizerState.theme;
        this.barResId = useCustomBar ? barResId : currentTheme.getEqOffBackground();
        valuePaint.setColor(currentTheme.getBrightColor());
        loadBitmaps();
        needsRedraw = true;
        invalidate();
    }

    @Override
    public DecibelSeekBar setLabelColor(int color) {
        applyLabelColor(color);
        return this;
    }

    @Override
    public void addOnLayoutChangeListener(OnLayoutChangeListener listener) {
        super.addOnLayoutChangeListener(listener);
    }
}
