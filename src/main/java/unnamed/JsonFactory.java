/*
 * Declares a class with no members; ListenerModule.provideListeners takes one as its first
 * parameter.
 */
package unnamed;

public class JsonFactory {
}
