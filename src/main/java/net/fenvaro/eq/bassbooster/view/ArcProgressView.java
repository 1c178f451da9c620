/*
 * Draws a circular bass dial whose progress is set by dragging a finger around its centre.
 * setImageResource decodes the theme bitmaps, scales them when needed, builds the shader that
 * paints the progress wedge and stores the centre and touch radius. onSizeChanged repeats that
 * work once the view has a size. onTouchEvent turns finger movement into changes of progressAngle,
 * clamped between 0 and sweepAngle. onDraw paints the ring, dial, wedge and rotated thumb, then
 * reports percent changes and a pending release to the listener. setValue and getValue map
 * progressAngle to and from a 0–1000 scale.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.content.res.TypedArray;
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

import unnamed.EqualizerState;
import unnamed.PercentDialView;
import unnamed.ThemeConfig;

public class ArcProgressView extends PercentDialView {

    //上一次触摸的角度
    public float lastAngle;

    //总起始角度(最小角度值)
    public int baseAngle = 138;

    //实际的总角度
    public int sweepAngle = 360 - (2 * (baseAngle - 90));

    //每个百分比对应的角度
    public float degreesPerPercent = ((float) sweepAngle) / 100;

    //当前进度扫过的角度
    public float progressAngle = 0;

    /**
     * With the default baseAngle of 138, sweepAngle is 360 - 2*48 = 264, degreesPerPercent is 2.64
     * and halfSweep is 132. The arc runs clockwise from 138° to 402°, which is 42°, leaving a 96°
     * gap centred at the bottom.
     */
    public int halfSweep = sweepAngle / 2;

    /**
     * Centre of the view in view coordinates, set in setImageResource and used as the pivot for
     * touch angles and distances.
     */
    public float centerX;
    public float centerY;
    public float innerRadius;
    public float halfInnerRadius;
    //按下的时候该范围会变大
    public double radiusSquared;

    /**
     * Paints the progress wedge through the bitmap shader set in setImageResource; until then it
     * has no shader.
     */
    public Paint arcPaint;
    /**
     * Bounds of the centred wedge bitmap, mapped in setImageResource; drawArc uses it as the
     * wedge's oval.
     */
    public RectF arcRect;
    /**
     * Applied to the canvas in onDraw to turn on antialiasing and bitmap filtering for every
     * bitmap drawn, including those drawn with a null paint.
     */
    public final PaintFlagsDrawFilter drawFilter;

    public boolean enabled = true;

    //是否已超出触摸有效区域
    public boolean outOfBounds = false;

    /**
     * Ring, dial and thumb are drawn in that order, with the wedge between dial and thumb, so the
     * thumb lies on top.
     */
    public Bitmap dialBitmap;
    public Bitmap thumbBitmap;
    public Bitmap ringBitmap;

    /**
     * Scale matrix built in setImageResource; the touch handlers reuse it to scale the ring bitmap
     * they reload while scaled is true.
     */
    public Matrix matrix;
    /**
     * Set on finger up or cancel and cleared after the next draw, so onRelease fires once, after
     * the released state has been painted.
     */
    public boolean pendingRelease = false;
    /**
     * Last resource passed to setImageResource, -1 until then; onSizeChanged reapplies it.
     */
    public int imageResId = -1;
    public int dialSize = 0;
    public boolean scaled = false;

    public int percent = 0;
    //监听处理
    public OnPercentChangeListener listener;

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressView);
        a.getResourceId(R.styleable.ArcProgressView_dialImage, EqualizerState.theme.getBassOffBackground());
        a.recycle();

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        arcRect = new RectF();

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * 初始化状态读取图片
     */
    @Override
    public void loadBitmaps() {
        ThemeConfig themeConfig = EqualizerState.theme;
        dialBitmap = BitmapFactory.decodeResource(getResources(), themeConfig.getBassOffBackground());
        thumbBitmap = BitmapFactory.decodeResource(getResources(), themeConfig.getBassTopOffDrawable());
        ringBitmap = BitmapFactory.decodeResource(getResources(), themeConfig.getBassDefaultDrawable());
    }

    /**
     * 获取手指触摸的角度
     *
     * @param cx 圆心x
     * @param cy 圆心y
     * @param ex 触摸点x
     * @param ey 触摸点y
     * @return 角度制
     */
    public float angleBetween(float cx, float cy, float ex, float ey) {
        // The angle is measured clockwise in degrees from the positive x axis, because screen y
        // grows downward. A touch right of centre gives 0, below gives 90 and left gives 180.
        double angleB = 0.0;
        double tanB = 1e30;
        float vx = ex - cx;
        float vy = ey - cy;
        // The quadrant is chosen from the signs of vx and vy, and atan of |vy/vx| is added or
        // subtracted, giving values in [0, 360).
        if (vx != 0) {
            tanB = Math.abs(vy / vx);
            if (vx > 0) {
                if (vy >= 0) {
                    angleB = Math.atan(tanB);
                } else {
                    angleB = 2 * Math.PI - Math.atan(tanB);
                }
            } else {
                if (vy >= 0) {
                    angleB = Math.PI - Math.atan(tanB);
                } else {
                    angleB = Math.PI + Math.atan(tanB);
                }
            }
        } else {
            // On the vertical line atan is not used. A point below gives 90, while a point
            // straight above, or the centre itself, gives -90 rather than 270.
            angleB = (vy > 0) ? Math.PI * 0.5 : Math.PI * -0.5;
        }
        return (float) (angleB * 180.0 / Math.PI);
    }

    /**
     * 更新百分比
     */
    public void updatePercent() {
        // Truncates toward zero, so with 2.64 degrees per percent an angle of 132 gives 50 and 131
        // gives 49. The listener only hears actual changes.
        int perc = (int) (progressAngle / degreesPerPercent);
        if (perc != percent) {
            percent = perc;
            if (listener != null) {
                listener.onPercentChanged(percent);
            }
        }
    }

    /**
     * 获取百分比
     */

    @Override
    public int getPercent() {
        return percent;
    }

    /**
     * 获取数值(0-1000)
     */

    @Override
    public int getValue() {
        // With a 264° sweep, a progressAngle of 132 returns 500 and the full sweep returns 1000.
        return (int) (progressAngle / sweepAngle * 1e3f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until loadBitmaps or setImageResource has decoded the dial bitmap.
        if (dialBitmap == null) {
            return;
        }

        canvas.setDrawFilter(drawFilter);

        // Percent is refreshed on each draw, so onPercentChanged runs from onDraw after any
        // progress change that invalidates the view.
        updatePercent();
        if (ringBitmap != null) {
            canvas.drawBitmap(ringBitmap, (getWidth() - ringBitmap.getWidth()) / 2f, (getHeight() - ringBitmap.getHeight()) / 2f, null);
        }
        canvas.drawBitmap(dialBitmap, (getWidth() - dialBitmap.getWidth()) / 2f, (getHeight() - dialBitmap.getHeight()) / 2f, null);

        // useCenter true draws a pie wedge from baseAngle spanning progressAngle degrees, filled
        // with the shader bitmap.
        canvas.drawArc(arcRect, baseAngle, progressAngle, true, arcPaint);

        // Rotation is progressAngle - halfSweep, so with the default 264° sweep the thumb turns
        // -132° at zero, 0° at the midpoint and +132° at full. The rotation applies to everything
        // drawn after it.
        canvas.rotate(progressAngle - halfSweep, getWidth() / 2f, getHeight() / 2f);
        if (thumbBitmap != null) {
            canvas.drawBitmap(thumbBitmap, (getWidth() - thumbBitmap.getWidth()) / 2f, (getHeight() - thumbBitmap.getHeight()) / 2f, null);
        }

        if (listener != null && pendingRelease) {
            listener.onRelease();
        }
        pendingRelease = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both dimensions are set to the smaller available size while each spec keeps its mode, so
        // the view is square.
        int size = Math.min(width, height);
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(widthMeasureSpec)),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(heightMeasureSpec)));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Dial diameter left after horizontal padding; setImageResource shrinks the bitmaps to fit
        // it.
        dialSize = Math.min(getWidth(), getHeight()) - getPaddingStart() - getPaddingEnd();

        // Reapplies a resource that was set before layout, when setImageResource returned early
        // for lack of a size.
        if (imageResId != -1) {
            setImageResource(imageResId);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the event pass to other views.
        if (!enabled) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                //处理移动
                float x = event.getX();
                float y = event.getY();

                //新角度
                float nxtAngle = angleBetween(centerX, centerY, x, y);
                //与中心点距离的平方
                double newRadius = Math.pow((double) (centerX - x), 2.0) + Math.pow((double) (centerY - y), 2.0);

                // Once a drag leaves the circle bounded by radiusSquared it stays out. Later moves
                // are refused and the parent may intercept, until an up or cancel resets
                // outOfBounds.
                if (outOfBounds || newRadius > radiusSquared) {
                    //超出有效区域
                    outOfBounds = true;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }

                //记录旋转的角度
                float diff = nxtAngle - lastAngle;
                // Wraps jumps across the 0/360 seam. Moving from 350° to 10° gives a raw -340,
                // corrected to +20. Moving from 280° to the -90 returned straight above gives
                // -370, which becomes -10.
                if (diff < -270) {
                    diff += 360;
                } else if (diff > 270) {
                    diff -= 360;
                }
                lastAngle = nxtAngle;
                progressAngle += diff;

                // Clamping keeps progressAngle within the arc, so getValue stays between 0 and
                // 1000.
                if (progressAngle > sweepAngle) {
                    progressAngle = sweepAngle;
                }
                if (progressAngle < 0) {
                    progressAngle = 0;
                }

                if (listener != null) {
                    listener.onDrag();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_DOWN:
                //处理按下
                ThemeConfig themeConfig = EqualizerState.theme;
                // Pressing swaps in the theme's schedule ring bitmap. It is scaled with the stored
                // matrix when the other bitmaps were scaled, so it matches their size.
                ringBitmap = BitmapFactory.decodeResource(getResources(), themeConfig.getBassScheduleDrawable());
                if (scaled) {
                    ringBitmap = Bitmap.createBitmap(ringBitmap, 0, 0, ringBitmap.getWidth(), ringBitmap.getHeight(), matrix, true);
                }
                x = event.getX();
                y = event.getY();
                //记录刻度旋转的开始角度
                lastAngle = angleBetween(centerX, centerY, x, y);
                halfInnerRadius = innerRadius / 2f;
                // The touch area grows to 1.5 times innerRadius; with an innerRadius of 100 the
                // squared limit is 22500.
                radiusSquared = Math.pow((double) (innerRadius + halfInnerRadius), 2.0);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                outOfBounds = false;
                //处理回弹
                ThemeConfig themeConfig2 = EqualizerState.theme;
                // Releasing restores the default ring bitmap and sets pendingRelease, so the next
                // onDraw notifies the listener.
                ringBitmap = BitmapFactory.decodeResource(getResources(), themeConfig2.getBassDefaultDrawable());
                if (scaled) {
                    ringBitmap = Bitmap.createBitmap(ringBitmap, 0, 0, ringBitmap.getWidth(), ringBitmap.getHeight(), matrix, true);
                }
                pendingRelease = true;
                invalidate();
                break;
            default:
                break;
        }

        // Returning true for the press claims the gesture, so the following move and up events
        // reach this view.
        return true;
    }

    /**
     * 设置起始角度
     */

    @Override
    public void setBaseAngle(int angle) {
        // Recomputes every derived value; an angle of 120 gives a sweep of 300, 3 degrees per
        // percent and a halfSweep of 150. progressAngle keeps its degrees, so its value on the
        // 0–1000 scale changes.
        baseAngle = angle;
        sweepAngle = 360 - 2 * (baseAngle - 90);
        degreesPerPercent = ((float) sweepAngle) / 100;
        halfSweep = sweepAngle / 2;
    }

    @Override
    public void setEnable(boolean isEnable) {
        // Read by onTouchEvent, and by setImageResource to pick the off bitmaps; changing it does
        // not reload any bitmaps by itself.
        enabled = isEnable;
    }

    /**
     * 设置卡尺样式
     *
     * @param resId 新样式
     */

    @Override
    public void setImageResource(int resId) {
        imageResId = resId;

        // Before layout there is no size to fit, so only the resource id is kept for
        // onSizeChanged.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        ThemeConfig themeConfig = EqualizerState.theme;
        if (themeConfig == null) {
            return;
        }
        // When disabled, the wedge image and the thumb come from the theme's off drawables instead
        // of resId.
        Bitmap bitDialDown = BitmapFactory.decodeResource(getResources(), enabled ? resId
                : themeConfig.getBassOffDrawable());
        thumbBitmap = BitmapFactory.decodeResource(getResources(), enabled ? themeConfig.getBassTopDrawable() : themeConfig.getBassTopOffDrawable());
        dialBitmap = BitmapFactory.decodeResource(getResources(), themeConfig.getBassOffBackground());
        ringBitmap = BitmapFactory.decodeResource(getResources(), themeConfig.getBassDefaultDrawable());
        matrix = new Matrix();

        // Scaling only shrinks. With a dialSize of 300 and a 400×400 dial bitmap, both ratios are
        // 0.75 and are applied to all four bitmaps. Larger views keep the bitmaps at their
        // original size.
        scaled = dialSize < dialBitmap.getWidth();
        if (scaled) {
            float ratio = (float) dialSize / (float) dialBitmap.getWidth();
            float ratio2 = (float) dialSize / (float) dialBitmap.getHeight();
            matrix.postScale(ratio, ratio2);

            //自动缩放
            bitDialDown = Bitmap.createBitmap(bitDialDown, 0, 0,
                    bitDialDown.getWidth(), bitDialDown.getHeight(), matrix, true);
            thumbBitmap = Bitmap.createBitmap(thumbBitmap, 0, 0,
                    thumbBitmap.getWidth(), thumbBitmap.getHeight(), matrix, true);
            dialBitmap = Bitmap.createBitmap(dialBitmap, 0, 0,
                    dialBitmap.getWidth(), dialBitmap.getHeight(), matrix, true);
            ringBitmap = Bitmap.createBitmap(ringBitmap, 0, 0,
                    ringBitmap.getWidth(), ringBitmap.getHeight(), matrix, true);
        }

        // The wedge image is centred in the view at its own size, because the destination rect has
        // the same dimensions as the bitmap.
        Bitmap finalBmp = bitDialDown;

        //初始化整体矩阵
        Matrix matrixBmp = new Matrix();

        RectF bmpRect = new RectF(0, 0, finalBmp.getWidth(), finalBmp.getHeight());
        float xOffset = finalBmp.getWidth() / 2f;
        float yOffset = finalBmp.getHeight() / 2f;
        matrixBmp.setRectToRect(bmpRect, new RectF(getWidth() / 2f - xOffset,
                        getHeight() / 2f - yOffset,
                        getWidth() / 2f + xOffset,
                        getHeight() / 2f + yOffset),
                Matrix.ScaleToFit.CENTER);

        // CLAMP together with the local matrix pins the image to the centred rect, so the wedge
        // reveals the matching part of it.
        BitmapShader mBitmapShader = new BitmapShader(finalBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mBitmapShader.setLocalMatrix(matrixBmp);
        arcPaint.setShader(mBitmapShader);

        // arcRect becomes the centred bitmap bounds, so the wedge's oval lines up with the wedge
        // image.
        matrixBmp.mapRect(arcRect, bmpRect);

        float innerWidth = dialBitmap != null ? dialBitmap.getWidth() : 0;
        float innerHeight = dialBitmap != null ? dialBitmap.getHeight() : 0;
        innerRadius = innerWidth / 2f;
        // The radius is 95% of half the dial width; the center is the view's, where the dial is
        // drawn.
        innerRadius = innerRadius * 95f/100f;
        //圆心坐标
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        invalidate();
    }

    @Override
    public void setOnPercentChangeListener(OnPercentChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数值(0-1000)
     */

    @Override
    public void setValue(int value) {
        // Inverse of getValue: a value of 500 with a 264° sweep gives a progressAngle of 132.
        progressAngle = sweepAngle * ((float) value / 1e3f);
        invalidate();
    }
}
