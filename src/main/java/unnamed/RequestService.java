/*
 * Executes work given a RequestCallback, through its one method.
 */
package unnamed;

public interface RequestService {
    void execute(RequestCallback callback);
}
