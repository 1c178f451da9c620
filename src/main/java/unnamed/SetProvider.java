/*
 * Dagger factory that builds the listener set by calling the static
 * ListenerModule.provideListeners with fresh values from the JSON factory and executor providers
 * on each get. The module passed to the constructor is not stored.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SetProvider implements Factory {

    public final Provider<JsonFactory> jsonFactoryProvider;
    public final Provider<Executor> executorProvider;

    public SetProvider(ListenerModule dbFactoryProvider, Provider<JsonFactory> jsonFactoryProvider, Provider<Executor> executorProvider) {
        this.jsonFactoryProvider = jsonFactoryProvider;
        this.executorProvider = executorProvider;
    }

    public static SetProvider create(ListenerModule module, Provider<JsonFactory> jsonFactoryProvider, Provider<Executor> executorProvider) {
        return new SetProvider(module, jsonFactoryProvider, executorProvider);
    }

    @Override
    public final Object get() {
        Set<ListenerEntry<AppEventListener>> set = ListenerModule.provideListeners(jsonFactoryProvider.get(), executorProvider.get());
        // A null set from the module causes a NullPointerException with this message instead of
        // returning null.
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
