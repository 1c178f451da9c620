/*
 * sendEvent passes an event name and info map to the given reporter's dispatcher.
 */
package unnamed;

import java.util.Map;

public class PrecacheReporter {
    public EventDispatcher dispatcher;

    public static void sendEvent(PrecacheReporter reporter, String event, Map<String, String> info) {
        reporter.dispatcher.dispatchEvent(event, info);
    }
}
