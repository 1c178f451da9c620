/*
 * On each get(), calls EventModule.provideEventSets with the current values of the source and
 * executor providers. A null result is rejected through Dagger's Preconditions check, which throws
 * a NullPointerException with the given message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

public final class EventSetFactory implements Factory {
    public final Provider<Executor> executorProvider;
    public final Provider<EventSource> sourceProvider;

    public EventSetFactory(EventModule module, Provider<EventSource> sourceProvider, Provider<Executor> executorProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static entry point that only forwards its arguments to the constructor.
     */
    public static EventSetFactory create(EventModule module, Provider<EventSource> sourceProvider, Provider<Executor> executorProvider) {
        return new EventSetFactory(module, sourceProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Nothing is cached: every get() reads both providers again and calls provideEventSets
        // again.
        Set<EventHolder<Event>> provideEventSets = EventModule.provideEventSets(sourceProvider.get(), executorProvider.get());
        Preconditions.checkNotNull(provideEventSets, "Cannot return null from a non-@Nullable @Provides method");
        return provideEventSets;
    }
}
