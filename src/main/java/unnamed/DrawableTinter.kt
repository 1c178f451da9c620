/*
 * Tints drawable resources and renders drawables into bitmaps, both from the companion object, so
 * callers need no instance.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

class DrawableTinter {
    companion object Instance {
        /** A copy of the drawable tinted with the colour, or null when there is no such drawable. */
        fun tint(resources: Resources, drawableRes: Int, color: Int): Drawable? {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            val drawable = ResourcesCompat.getDrawable(resources, drawableRes, null)?.mutate() ?: return null
            DrawableCompat.setTint(drawable, color)
            return drawable
        }

        fun toBitmap(drawable: Drawable): Bitmap {
            // A width and height of at least 1 keep createBitmap from throwing for drawables with
            // no intrinsic size, which report -1. Such a drawable is drawn into a 1×1 bitmap.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
