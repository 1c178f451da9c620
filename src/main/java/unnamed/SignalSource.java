/*
 * Holds a Dispatcher in a public, mutable field.
 */
package unnamed;

public class SignalSource {
    public Dispatcher dispatcher;
}
