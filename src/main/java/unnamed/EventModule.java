/*
 * provideEventSets returns a new, empty, mutable HashSet on each call.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class EventModule {
    public static Set<EventHolder<Event>> provideEventSets(EventSource source, Executor executor) {
        return new HashSet<>();
    }
}
