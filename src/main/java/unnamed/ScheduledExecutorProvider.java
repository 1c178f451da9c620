/*
 * Dagger factory that asks the shared ExecutorFactory for a scheduled executor, passing 1, the
 * injected thread factory and STANDARD priority.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ScheduledExecutorProvider implements Factory {
    public final Provider<ThreadFactory> threadFactoryProvider;

    public ScheduledExecutorProvider(Provider<ThreadFactory> threadFactoryProvider) {
        this.threadFactoryProvider = threadFactoryProvider;
    }

    @Override
    public final Object get() {
        ThreadFactory threadFactory = this.threadFactoryProvider.get();
        ScheduledExecutorService service = ExecutorFactory.getInstance().newScheduledThreadPool(1, threadFactory, ExecutorPriority.STANDARD);
        // Dagger's checkNotNull throws a NullPointerException with this message if the service is
        // null.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
