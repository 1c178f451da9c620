/*
 * A single check that takes a resource id and returns a boolean.
 */
package unnamed;

public interface IdValidator {
    boolean hasResource(int resId);
}
