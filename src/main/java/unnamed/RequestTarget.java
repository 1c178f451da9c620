/*
 * Holds a reference to a RequestManager in a public, mutable field.
 */
package unnamed;

public class RequestTarget {
    public RequestManager manager;
}
