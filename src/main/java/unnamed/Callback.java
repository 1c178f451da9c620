/*
 * A single action with no arguments and no result, usable as a lambda or a method reference.
 */
package unnamed;

public interface Callback {
    void trigger();
}
