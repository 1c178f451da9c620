/*
 * Dagger factory that builds a new ServiceImpl on each get() call, from an Executor, a PrefsStore
 * and a StateStore taken from the three providers given at construction.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory {
    public final Provider<Executor> executorProvider;
    public final Provider<PrefsStore> pfProvider;
    public final Provider<StateStore> stProvider;

    public ServiceFactory(Provider<Executor> executorProvider, Provider<PrefsStore> pfProvider, Provider<StateStore> stProvider) {
        this.executorProvider = executorProvider;
        this.pfProvider = pfProvider;
        this.stProvider = stProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried on every call, in executor, prefs, state order, so each
        // ServiceImpl gets whatever instances they yield at that moment.
        Executor executor = this.executorProvider.get();
        PrefsStore prefsStore = this.pfProvider.get();
        StateStore stateStore = this.stProvider.get();
        return new ServiceImpl(executor, prefsStore, stateStore);
    }
}
