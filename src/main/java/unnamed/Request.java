/*
 * A request whose timeout in milliseconds is set by a chainable call.
 */
package unnamed;

public interface Request {
    Request withTimeout(int millis);
}
