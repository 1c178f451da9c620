package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A host view that renders a {@link Drawable}.
 */
public interface DrawableViewHost {

  /**
   * Returns the drawable rendered by the host view.
   */
  Drawable getDrawable();

  /**
   * Sets the drawable to be rendered by the host view.
   *
   * @param drawable to be rendered by the host.
   */
  void setDrawable(Drawable drawable);

  /**
   * Returns whether the host is enabled.
   */
  boolean isEnabled();

  /**
   * Returns whether the host view is attached.
   */
  boolean isAttached();

  /**
   * Returns the hosting view.
   */
  View getView();

  /**
   * Passes bounds to the host.
   *
   * @param left The left position.
   * @param top The top position.
   * @param right The right position.
   * @param bottom The bottom position.
   */
  void setBounds(int left, int top, int right, int bottom);

  /**
   * Passes a size to the host.
   *
   * @param widthSize the width.
   * @param heightSize the height.
   */
  void setSize(int widthSize, int heightSize);

}
