/*
 * Delivers a named event together with a raw map of extra information.
 */
package unnamed;

import java.util.Map;

public interface EventDispatcher {
    void dispatchEvent(String event, Map info);
}
