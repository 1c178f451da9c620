/*
 * Single-method callback: layout receives an int action, a width, a height and a float speed.
 */
package unnamed;

public interface LayoutTarget {
    void layout(int action, int width, int height, float speed);
}
