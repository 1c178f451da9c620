/*
 * Receives a result of type T through one callback.
 */
package unnamed;

public interface TaskListener<T> {
    void onResult(T result);
}
