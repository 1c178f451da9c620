/*
 * provideListeners returns a new, empty, mutable HashSet on each call, whatever factory and
 * executor it is given.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class ListenerModule {
    public static Set<ListenerEntry<AppEventListener>> provideListeners(JsonFactory factory, Executor executor) {
        return new HashSet<>();
    }
}
