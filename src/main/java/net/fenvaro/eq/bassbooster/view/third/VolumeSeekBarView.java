/*
 * Draws a bitmap slider, horizontal or vertical, that turns a thumb position into an integer from
 * 0 to maxValue and reports it to an OnSeekBarChangeListener. Touch events only record how far the
 * finger moved and then invalidate the view. onDraw applies that movement to sliderRect, clamps
 * it, turns it into value and notifies the listener, so value is up to date only after a draw.
 * setCurrentValue works the other way and places the slider edge from a value. onSizeChanged
 * derives the track length and the pixels-per-unit scale from padding and maxValue, so setMaxValue
 * has to run before layout.
 */
package net.fenvaro.eq.bassbooster.view.third;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import bassbooster.equalizer.bass.R;

import java.util.Locale;

import unnamed.DimensionUtils;

public class VolumeSeekBarView
        extends View {

    public OnSeekBarChangeListener listener;

    /**
     * Last value computed in onDraw or passed to setCurrentValue; getCurrentValue and getValue
     * both return it.
     */
    public int value;
    public boolean horizontal;
    public int maxValue;
    /**
     * Travel in pixels between the two paddings along the slider axis, set in onSizeChanged; the
     * fill bitmap is stretched to this length.
     */
    public int horizontalLength;
    public int verticalLength;
    /**
     * Pixels per value unit, length divided by maxValue; for example a 260 px track with maxValue
     * 100 gives 2.6.
     */
    public float horizontalScale;
    public float verticalScale;
    /**
     * Set at the start of each touch event handled while enabled and cleared at the end of every
     * draw, so it describes only the frame that follows the touch.
     */
    public boolean touching;
    /**
     * Passed to the listener; setCurrentValue and onMeasure clear it, and it goes back to true
     * after the next draw that finds a listener.
     */
    public boolean fromUser = true;
    /**
     * Gate for onProgressChanged in onDraw: touch events, setCurrentValue and setEqEnable raise
     * it, and every draw lowers it, so redraws with no new input send nothing.
     */
    public boolean notifyPending = true;
    /**
     * delta fields hold movement accumulated since the last draw; touchStart fields hold the
     * coordinate of the previous event.
     */
    public float touchStartX, touchStartY, deltaX, deltaY;
    public int trackResId, fillOnResId, fillOffResId, thumbOnResId, thumbOffResId;
    public Bitmap trackBitmap, fillBitmap, thumbBitmap;
    /**
     * Clip area for the fill: its right edge is the thumb position in horizontal LTR, its left
     * edge in RTL and its top edge in vertical mode; the other edges stay where onSizeChanged put
     * them.
     */
    public RectF sliderRect;
    public boolean enabled;
    public final PaintFlagsDrawFilter drawFilter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * When set, the next draw keeps sliderRect and value unchanged and sends nothing; setEqEnable
     * sets it and each draw clears it.
     */
    public boolean positionLocked;


    public VolumeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        enabled = true;

        sliderRect = new RectF();

        trackBitmap = null;
        fillBitmap = null;
        thumbBitmap = null;

        maxValue = 0;
        horizontalScale = 1F;
        verticalScale = 1F;
        horizontalLength = 0;
        verticalLength = 0;
        touchStartX = 0F;
        touchStartY = 0F;
        deltaX = 0F;
        deltaY = 0F;
        value = 0;
        touching = false;
        fromUser = true;
        notifyPending = true;
        positionLocked = false;

        // Attributes that are not given fall back to the bundled drawables, and horizontal
        // defaults to true.
        TypedArray arr = context.obtainStyledAttributes(attrs,
                R.styleable.VolumeSeekBarView);

        trackResId = arr.getResourceId(R.styleable.VolumeSeekBarView_progressBackground, R.drawable.bg_vol_03);
        fillOnResId = arr.getResourceId(R.styleable.VolumeSeekBarView_progressOn, R.drawable.bg_vol_03);
        fillOffResId = arr.getResourceId(R.styleable.VolumeSeekBarView_progressOff, R.drawable.bg_vol_03);
        thumbOnResId = arr.getResourceId(R.styleable.VolumeSeekBarView_thumbActive, R.drawable.btn_vol_03_on);
        thumbOffResId = arr.getResourceId(R.styleable.VolumeSeekBarView_thumbIdle, R.drawable.btn_vol_03_off);

        horizontal = arr.getBoolean(R.styleable.VolumeSeekBarView_horizontal, true);

        arr.recycle();

        // For an RTL locale the horizontal bar gets 20dp on the left and 12dp on the right, and
        // top and bottom padding become 0.
        if (isRtl() && horizontal) {//如果是rtl且为横向布局
            setPadding(DimensionUtils.Companion.dpToPx(getContext(), 20),0,
                    DimensionUtils.Companion.dpToPx(getContext(), 12),0);
        }

        // The thumb is decoded now because the touch hit test reads its size, and loadBitmaps does
        // nothing until the view has a size.
        updateThumbBitmap();
    }

    public final void updateThumbBitmap() {
        if (enabled) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbOnResId);
        } else {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbOffResId);
        }
    }

    /**
     * Reloads the thumb and fill for the current enabled state and stretches fill and track along
     * the slider axis only.
     */
    public final void loadBitmaps() {
        // Without a size the lengths are not known yet; onSizeChanged calls this again after
        // computing them.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        try {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), enabled ? thumbOnResId : thumbOffResId);
            fillBitmap = BitmapFactory.decodeResource(getResources(), enabled ? fillOnResId : fillOffResId);
            // The factor comes from the fill bitmap: a 200 px wide fill on a 260 px track scales
            // by 1.3, and the track gets the same factor even if its own width differs.
            Matrix matrix = new Matrix();
            if (horizontal) {
                matrix.postScale(horizontalLength * 1f / fillBitmap.getWidth(), 1f);
            } else {
                matrix.postScale(1f, verticalLength * 1f / fillBitmap.getHeight());
            }
            fillBitmap = Bitmap.createBitmap(
                    fillBitmap,
                    0, 0,
                    fillBitmap.getWidth(), fillBitmap.getHeight(),
                    matrix, false
            );
            trackBitmap = BitmapFactory.decodeResource(getResources(), trackResId);
            trackBitmap = Bitmap.createBitmap(
                    trackBitmap,
                    0, 0,
                    trackBitmap.getWidth(), trackBitmap.getHeight(),
                    matrix, false
            );
        } catch (Exception e) {
            // A failure is only printed; bitmaps assigned before it stay, and the others keep
            // their earlier values.
            e.printStackTrace();
        }
    }

    /**
     * Based on the default locale, not on the view's resolved layout direction.
     */
    public final boolean isRtl(){
       return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public int getCurrentValue() {
        return value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Applies pending movement, recomputes value and notifies, then paints track, clipped fill and
     * thumb in that order so the thumb lies on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /** antialiasing wanted or unwanted and bitmap filtering */
        canvas.setDrawFilter(drawFilter);
        try {
            if (horizontal) {
                if (trackBitmap != null) {
                    // In RTL the track's right edge sits paddingStart from the right side;
                    // otherwise it starts at paddingStart, and in both cases it is centred
                    // vertically.
                    canvas.drawBitmap(
                            trackBitmap,
                            isRtl() ? getWidth() - (getPaddingStart() + trackBitmap.getWidth()) : getPaddingStart(), (getHeight() - trackBitmap.getHeight()) / 2F,
                            null
                    );
                }

                if (!positionLocked) {
                    if (isRtl()) {
                        // RTL moves the left edge, clamped to paddingEnd through paddingEnd plus
                        // length; value counts from the right end, so dragging right lowers it.
                        sliderRect.left =
                                sliderRect.left + deltaX < getPaddingEnd() ? getPaddingEnd() :
                                        (sliderRect.left + deltaX > horizontalLength + getPaddingEnd() ? horizontalLength + getPaddingEnd() : sliderRect.left + deltaX);
                        value = (int) Math.rint((horizontalLength + getPaddingEnd() - sliderRect.left) / horizontalScale);
                    } else {
                        // The right edge is clamped to paddingStart through paddingStart plus
                        // length. Example: paddingStart 20, length 260, scale 2.6, edge at 150
                        // plus a 30 px drag gives 180 and value rint(160 / 2.6) = 62.
                        sliderRect.right =
                                sliderRect.right + deltaX < getPaddingStart() ? getPaddingStart() :
                                        (sliderRect.right + deltaX > horizontalLength + getPaddingStart() ? horizontalLength + getPaddingStart() : sliderRect.right + deltaX);
                        value = (int) Math.rint((sliderRect.right - getPaddingStart()) / horizontalScale);
                    }
                    // Movement is consumed here, so the next frame applies only new touch steps.
                    deltaX = 0F;
                    if (this.listener != null) {
                        if (notifyPending) {
                            this.listener.onProgressChanged(value, touching, fromUser);
                        }
                        // fromUser is reset only when a listener exists; with none, a false set by
                        // setCurrentValue or onMeasure stays.
                        fromUser = true;
                    }
                }
                // Cleared even when the position was locked, so touching covers one frame only.
                touching = false;
                /** fill the area */
                if (fillBitmap != null) {
                    canvas.save();
                    // Clipping to sliderRect shows only the filled part of the stretched fill
                    // bitmap.
                    canvas.clipRect(sliderRect);
                    canvas.drawBitmap(
                            fillBitmap,
                            isRtl() ? getWidth() - (getPaddingStart() + fillBitmap.getWidth()) : getPaddingStart(), (getHeight() - fillBitmap.getHeight()) / 2F,
                            null
                    );
                    canvas.restore();
                }

                /** draw the thumb */
                if (thumbBitmap != null) {
                    // The thumb is centred on the moving edge horizontally and on the view
                    // vertically.
                    if (isRtl()) {
                        canvas.drawBitmap(
                                thumbBitmap,
                                sliderRect.left - thumbBitmap.getWidth() / 2F, (getHeight() - thumbBitmap.getHeight()) / 2F,
                                null
                        );
                    } else {
                        canvas.drawBitmap(
                                thumbBitmap,
                                sliderRect.right - thumbBitmap.getWidth() / 2F, (getHeight() - thumbBitmap.getHeight()) / 2F,
                                null
                        );
                    }
                }

            } else {
                if (trackBitmap != null) {
                    canvas.drawBitmap(
                            trackBitmap,
                            (getWidth() - trackBitmap.getWidth()) / 2F, getPaddingTop(),
                            null
                    );
                }

                if (!positionLocked) {
                    // The top edge is clamped between paddingTop and height minus paddingBottom,
                    // and value counts up from the bottom: height 400, padding 20 each side and
                    // maxValue 100 give scale 3.6, so top 200 yields rint(180 / 3.6) = 50.
                    sliderRect.top =
                            sliderRect.top + deltaY < getPaddingTop() ? getPaddingTop() :
                                    (sliderRect.top + deltaY > verticalLength + getPaddingTop() ? verticalLength + getPaddingTop() : sliderRect.top + deltaY);
                    value = (int) Math.rint((getHeight() - sliderRect.top - getPaddingBottom()) / verticalScale);
                    deltaY = 0F;
                    if (this.listener != null) {
                        if (notifyPending) {
                            this.listener.onProgressChanged(value, touching, fromUser);
                        }
                        fromUser = true;
                    }
                }
                touching = false;
                /** 如果背景bitmap不为空*/
                if (fillBitmap != null) {
                    canvas.save();
                    // The rect runs from the top edge down to the view bottom, so the fill shows
                    // below the thumb.
                    canvas.clipRect(sliderRect);
                    canvas.drawBitmap(
                            fillBitmap,
                            (getWidth() - fillBitmap.getWidth()) / 2F, getPaddingTop(),
                            null
                    );
                    canvas.restore();
                }
                if (thumbBitmap != null) {
                    // The thumb is centred horizontally and on the top edge vertically.
                    canvas.drawBitmap(
                            thumbBitmap,
                            (getWidth() - thumbBitmap.getWidth()) / 2F, sliderRect.top - thumbBitmap.getHeight() / 2F,
                            null
                    );
                }
            }
            // Both flags last one frame: the lock covers a single draw, and later draws notify
            // only after new input.
            positionLocked = false;
            notifyPending = false;
        }catch (RuntimeException e){}   //忽略绘制时的运行时异常
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A measure pass marks the next notification as not from the user, so changes from layout,
        // such as onSizeChanged placing the value again, report fromUser false.
        fromUser = false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Collapses sliderRect to the zero position, derives length and scale, places the stored
        // value again with the new scale and reloads the bitmaps at the new size.
        if (horizontal) {
            sliderRect.top = 0F;
            sliderRect.bottom = h;
            if (isRtl()) {
                // In RTL both edges start at the right end, where the track begins; only the left
                // edge moves later.
                sliderRect.left = getWidth() - getPaddingStart();
                sliderRect.right = getWidth() - getPaddingStart();
            } else {
                sliderRect.left = getPaddingStart();
                sliderRect.right = getPaddingStart();
            }
            horizontalLength = getWidth() - getPaddingStart() - getPaddingEnd();
            // Needs setMaxValue to have run first, because the scale divides by maxValue.
            horizontalScale = horizontalLength * 1F / maxValue;
        } else {
            sliderRect.left = 0F;
            sliderRect.right = w;
            // Top and bottom start at the view bottom, the zero position, so the fill grows
            // upward.
            sliderRect.top = h;
            sliderRect.bottom = h;
            verticalLength = getHeight() - getPaddingTop() - getPaddingBottom();
            verticalScale = verticalLength * 1F / maxValue;
        }
        // Must come after the scale is set, so the value keeps its meaning across a size change.
        setCurrentValue(value);
        loadBitmaps();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view declines every touch and leaves it to other views.
        if (!enabled) {
            return false;
        }

        // Set before the hit test, so even a rejected press marks the next frame as touching.
        touching = true;

        if (horizontal) {
            float eventX = event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float x1;
                    float x2;
                    if(isRtl()){
                        x1 = sliderRect.left - thumbBitmap.getWidth() ;
                        x2 = sliderRect.left + thumbBitmap.getWidth();
                    }else{
                        x1 = sliderRect.right - thumbBitmap.getWidth() ;
                        x2 = sliderRect.right + thumbBitmap.getWidth() ;
                    }
                    // Example: an edge at 150 and a 40 px thumb accept presses from 110 to 190. A
                    // press outside returns false, so this view gets no more events of that
                    // gesture and the parent may intercept it.
                    if (eventX < x1 || eventX > x2) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                    touchStartX = eventX;
                    notifyPending = true;
                    invalidate();
                    if (this.listener != null) {
                        this.listener.onStartTrackingTouch();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                // Up and cancel both end tracking: a final notification is scheduled, then
                // onStopTrackingTouch and onTouchEnd are called in that order.
                case MotionEvent.ACTION_UP:
                    notifyPending = true;
                    invalidate();
                    if (this.listener != null) {
                        this.listener.onStopTrackingTouch(this);
                    }
                    if (this.listener != null) {
                        this.listener.onTouchEnd();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only the step since the last draw is stored. onDraw applies it to the slider
                    // edge.
                    deltaX += eventX - touchStartX;
                    touchStartX = eventX;
                    notifyPending = true;
                    invalidate();
                    break;
            }
            // Every other event, including actions not listed, is consumed.
            return true;
        } else {
            float eventY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The vertical hit test accepts presses within one thumb height above or below
                    // the top edge.
                    float y1 = sliderRect.top - thumbBitmap.getHeight();
                    float y2 = sliderRect.top + thumbBitmap.getHeight();
                    if (eventY < y1 || eventY > y2) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                    touchStartY = eventY;
                    notifyPending = true;
                    invalidate();
                    if (this.listener != null) {
                        this.listener.onStartTrackingTouch();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    notifyPending = true;
                    invalidate();
                    if (this.listener != null) {
                        this.listener.onStopTrackingTouch(this);
                    }
                    if (this.listener != null) {
                        this.listener.onTouchEnd();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    deltaY += eventY - touchStartY;
                    touchStartY = eventY;
                    notifyPending = true;
                    // Only vertical drags call onTouchMove.
                    if (this.listener != null) {
                        this.listener.onTouchMove();
                    }
                    invalidate();
                    break;
            }
            return true;
        }
    }

    /**
     * 设置当前值，调整seekBar的位置
     */
    public void setCurrentValue(int value) {
        // Moves the edge straight to the value and drops pending drag movement, so the next draw
        // reports this value with fromUser false; value 50 with padding 20 and scale 2.6 puts the
        // right edge at 150.
        fromUser = false;
        this.value = value;
        if (horizontal) {
            if(isRtl()){
                sliderRect.left = getPaddingEnd()  + horizontalLength - value * horizontalScale;
            }else {
                sliderRect.right = getPaddingStart() + value * horizontalScale;
            }
            deltaX = 0F;
        } else {
            sliderRect.top = getHeight() - getPaddingBottom() - value * verticalScale;
            deltaY = 0F;
        }
        notifyPending = true;
        invalidate();
    }

    /**
     * 设置是否启用，调整seekBar1的启用状态
     */
    public void setEqEnable(boolean enabled) {
        // Locks the position for the next draw, so the view redraws with the new bitmaps while the
        // value is neither recomputed nor reported, even though notifyPending is raised.
        positionLocked = true;
        this.enabled = enabled;
        loadBitmaps();
        notifyPending = true;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        // Only stored; onSizeChanged derives the scale from it, so a change after layout takes
        // effect at the next size change.
        this.maxValue = maxValue;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener){
        this.listener = listener;
    }


    /**
     * Start fires on an accepted press, stop and end fire on release or cancel, progress comes
     * from onDraw, and move comes only from vertical drags.
     */
    public interface OnSeekBarChangeListener {

        void onTouchMove();

        void onStartTrackingTouch();

        void onTouchEnd();

        void onStopTrackingTouch(VolumeSeekBarView view);

        void onProgressChanged(int progress, boolean touching, boolean fromUser);

    }

}
