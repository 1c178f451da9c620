/*
 * Receives a target object to act on through one method.
 */
package unnamed;

public interface ResultHandler {
    void handle(Object target);
}
