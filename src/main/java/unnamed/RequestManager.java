/*
 * Holds a RequestService in a public field; the static accessor throws on a null manager.
 */
package unnamed;

public class RequestManager {
    public RequestService service;

    public static RequestService getService(RequestManager manager) {
        return manager.service;
    }
}
