/*
 * A generic interface with no methods; no member uses T.
 */
package unnamed;

public interface AsyncResult<T> {
}
