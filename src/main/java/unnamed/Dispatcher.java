/*
 * A single-method callback that receives the string key to dispatch.
 */
package unnamed;

public interface Dispatcher {
    void dispatch(String key);
}
