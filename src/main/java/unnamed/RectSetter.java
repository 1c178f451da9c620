/*
 * Callback that takes the four edges of a rectangle as floats.
 */
package unnamed;

public interface RectSetter {
    void set(float left, float top, float right, float bottom);
}
