package com.fenvaro.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import unnamed.MarqueeConfig;

/**
 * The edge light: a ring along the view's edge, painted with a sweep gradient of the marquee colours that turns
 * while the view shows.
 */
public class MarqueeSweepGradientView extends View {
    /** Degrees the gradient turns per frame. */
    private static final float STEP = 3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF ring = new RectF();
    private float angle;

    public MarqueeSweepGradientView(Context context) {
        this(context, null);
    }

    public MarqueeSweepGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** The ring's colours: the three the theme gives the marquee, closed back to the first. */
    public int[] getColors() {
        int first = parse(MarqueeConfig.title);
        return new int[]{first, parse(MarqueeConfig.subtitle), parse(MarqueeConfig.summary), first};
    }

    private static int parse(String hex) {
        try {
            return Color.parseColor(hex != null ? hex : MarqueeConfig.colorHex);
        } catch (IllegalArgumentException e) {
            return Color.parseColor(MarqueeConfig.colorHex);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float width = (MarqueeConfig.width > 0 ? MarqueeConfig.width : 6) * density;
        float radius = MarqueeConfig.cornerRadius * density;
        SweepGradient gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, getColors(), null);
        matrix.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        paint.setStrokeWidth(width);
        ring.set(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2);
        canvas.drawRoundRect(ring, radius, radius, paint);
        if (getVisibility() == VISIBLE) {
            angle = (angle + STEP) % 360;
            postInvalidateOnAnimation();
        }
    }
}
