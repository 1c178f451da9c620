/*
 * An empty class whose instances are handed to RequestService.execute.
 */
package unnamed;

public class RequestCallback {
}
