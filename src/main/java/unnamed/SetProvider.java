package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Builds the listener set on each get() from a fresh JSON factory and executor; the module
 * argument is not kept.
 */
public final class SetProvider implements ValueFactory {

    public final ValueProvider<JsonFactory> jsonFactoryProvider;
    public final ValueProvider<Executor> executorProvider;

    public SetProvider(ListenerModule dbFactoryProvider, ValueProvider<JsonFactory> jsonFactoryProvider, ValueProvider<Executor> executorProvider) {
        this.jsonFactoryProvider = jsonFactoryProvider;
        this.executorProvider = executorProvider;
    }

    public static SetProvider create(ListenerModule module, ValueProvider<JsonFactory> jsonFactoryProvider, ValueProvider<Executor> executorProvider) {
        return new SetProvider(module, jsonFactoryProvider, executorProvider);
    }

    @Override
    public final Object get() {
        Set<ListenerEntry<AppEventListener>> set = ListenerModule.provideListeners(jsonFactoryProvider.get(), executorProvider.get());
        // A null set fails here at once rather than later in the listener's user.
        NullChecks.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
