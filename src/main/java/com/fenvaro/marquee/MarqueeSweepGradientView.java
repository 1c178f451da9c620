/*
 * Each onDraw rebuilds the gradient from getColors(), rotates it by angle about the centre and
 * strokes a rounded rectangle. While the view is visible, onDraw then advances angle and asks for
 * the next frame, so the view animates without a timer. Colours and sizes are read again from
 * MarqueeConfig and EqualizerState on every frame, so a change shows on the next frame.
 */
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

import unnamed.EqualizerState;
import unnamed.MarqueeConfig;
import unnamed.ThemeConfig;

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

    /** The ring's colours: the three set for the marquee, or else the theme's, closed back to the first. */
    public int[] getColors() {
        ThemeConfig theme = EqualizerState.theme;
        int first = parse(MarqueeConfig.title, theme != null ? theme.getMarqueeEndColor() : Color.parseColor(MarqueeConfig.colorHex));
        int second = parse(MarqueeConfig.subtitle, theme != null ? theme.getMarqueeCenterColor() : first);
        int third = parse(MarqueeConfig.summary, theme != null ? theme.getBrightColor() : first);
        // The first colour is repeated at the end so the sweep's 360° end meets its 0° start
        // without a seam.
        return new int[]{first, second, third, first};
    }

    /**
     * A null hex, or a string Color.parseColor rejects, gives the fallback instead of an
     * exception.
     */
    private static int parse(String hex, int fallback) {
        try {
            return hex != null ? Color.parseColor(hex) : fallback;
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // The stroke width is in dp, and it is 6 when unset, zero or negative. For example, 6 dp
        // at density 3 gives an 18 px stroke.
        float width = (MarqueeConfig.width > 0 ? MarqueeConfig.width : 6) * density;
        float radius = MarqueeConfig.cornerRadius * density;
        SweepGradient gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, getColors(), null);
        matrix.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        paint.setStrokeWidth(width);
        // A stroke is centred on its path, so the ring is inset by half the width (9 px for an 18
        // px stroke). This keeps the ring's outer edge on the view's edge instead of cutting half
        // of it off.
        ring.set(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2);
        canvas.drawRoundRect(ring, radius, radius, paint);
        // Once the view is hidden, the frame loop stops. BannerUtils.setMarqueeVisible invalidates
        // the view again when it shows, which restarts the loop.
        if (getVisibility() == VISIBLE) {
            // At 3° a frame, one full turn takes 120 frames. The modulo keeps angle between 0 and
            // 357.
            angle = (angle + STEP) % 360;
            postInvalidateOnAnimation();
        }
    }
}
