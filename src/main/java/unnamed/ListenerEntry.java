/*
 * A generic class with no members; ListenerModule returns sets of it typed by AppEventListener.
 */
package unnamed;

public class ListenerEntry<T> {
}
