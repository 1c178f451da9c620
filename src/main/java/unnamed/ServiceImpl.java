/*
 * Constructed from an executor, a PrefsStore and a StateStore; it has no fields.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ServiceImpl {
    public ServiceImpl(Executor executor, PrefsStore prefs, StateStore state) {
    }
}
