/*
 * Draws a round bass dial from three theme bitmaps: a static dial and ring centred in the view,
 * and a thumb rotated about the view centre by the progress angle. setImageResource loads the
 * bitmaps from the current EqualizerState theme once the view has a size, scales them down to
 * dialSize, and sets innerRadius and the centre point. onDraw also delivers a pending release
 * callback after the frame that shows the final angle.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import unnamed.EqualizerState;
import unnamed.ThemeConfig;

public class ThirdArcProgressView extends ArcProgressView {
    public ThirdArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        // Nothing is drawn until setImageResource has decoded bitmaps, which needs a laid-out view
        // and a theme.
        if (dialBitmap == null) {
            return;
        }
        // Called before the angle is read, so the rotation below uses the state it leaves.
        updatePercent();
        canvas.drawBitmap(dialBitmap, (this.getWidth() - dialBitmap.getWidth()) / 2.0f, (this.getHeight() - dialBitmap.getHeight()) / 2.0f, null);
        if (ringBitmap != null) {
            canvas.drawBitmap(ringBitmap, (this.getWidth() - ringBitmap.getWidth()) / 2.0f, (this.getHeight() - ringBitmap.getHeight()) / 2.0f, null);
        }
        // Only the thumb is drawn after this rotation. Subtracting halfSweep means a progressAngle
        // equal to halfSweep leaves the thumb image exactly as drawn.
        canvas.rotate(progressAngle - halfSweep, this.getWidth() / 2.0f, this.getHeight() / 2.0f);
        if (thumbBitmap != null) {
            canvas.drawBitmap(thumbBitmap, (this.getWidth() - thumbBitmap.getWidth()) / 2.0f, (this.getHeight() - thumbBitmap.getHeight()) / 2.0f, null);
        }
        if (listener != null && pendingRelease) {
            listener.onRelease();
        }
        // Cleared after each draw, so onRelease fires at most once per pending flag.
        pendingRelease = false;
    }

    @Override
    public void setImageResource(int resId) {
        this.imageResId = resId;
        // Before layout this only records resId; the bitmaps stay as they were, since there is no
        // size to scale to yet.
        if (getWidth() > 0 && getHeight() > 0) {
            final ThemeConfig theme = EqualizerState.theme;
            if (theme == null) {
                return;
            }
            // The thumb image depends on enabled, so changing enabled needs another call here to
            // show it.
            thumbBitmap = BitmapFactory.decodeResource(this.getResources(), enabled ? theme.getBassTopDrawable() : theme.getBassTopOffDrawable());
            dialBitmap = BitmapFactory.decodeResource(this.getResources(), theme.getBassOffBackground());
            ringBitmap = BitmapFactory.decodeResource(this.getResources(), theme.getBassDefaultDrawable());

            matrix = new Matrix();
            // Shrink the bitmaps when the dial is larger than the available size
            scaled = dialSize < dialBitmap.getWidth();
            // One factor, taken from the dial, scales all three bitmaps on both axes. With
            // dialSize 300 and a 400-pixel dial the factor is 0.75, so a 400x400 dial becomes
            // 300x300.
            if (scaled) {
                matrix.postScale(dialSize * 1.0f / (dialBitmap.getWidth() * 1.0f), dialSize * 1.0f / (dialBitmap.getHeight() * 1.0f));
                thumbBitmap = Bitmap.createBitmap(thumbBitmap, 0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight(), matrix, true);
                dialBitmap = Bitmap.createBitmap(dialBitmap, 0, 0, dialBitmap.getWidth(), dialBitmap.getHeight(), matrix, true);
                ringBitmap = Bitmap.createBitmap(ringBitmap, 0, 0, ringBitmap.getWidth(), ringBitmap.getHeight(), matrix, true);
            }

            final float width = dialBitmap != null ? dialBitmap.getWidth() : 0;
            final float height = dialBitmap != null ? dialBitmap.getHeight() : 0;
            innerRadius = width / 2.0f;
            // The radius is 95% of half the dial width: a 300-pixel dial gives 150, then 142.5.
            // centerX and centerY are measured from the dial bitmap's own corner, not the view's.
            innerRadius = 95 * innerRadius / 100;
            centerX = width / 2.0f;
            centerY = height / 2.0f;
            invalidate();
        }
    }
}
