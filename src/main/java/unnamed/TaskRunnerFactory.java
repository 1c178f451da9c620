/*
 * Dagger factory that builds a TaskRunner from an injected TaskScheduler and Executor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements Factory {

    public final Provider<TaskScheduler> schedulerProvider;

    public final Provider<Executor> executorProvider;

    public TaskRunnerFactory(Provider<TaskScheduler> schedulerProvider, Provider<Executor> executorProvider) {
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static creation that mirrors the constructor.
     */
    public static TaskRunnerFactory create(Provider<TaskScheduler> schedulerProvider, Provider<Executor> executorProvider) {
        return new TaskRunnerFactory(schedulerProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every get call, so each call builds a fresh TaskRunner
        // around whatever instances they return.
        TaskScheduler scheduler = this.schedulerProvider.get();
        Executor executor = this.executorProvider.get();
        TaskRunner runner = new TaskRunner<>(scheduler, executor);
        // This check cannot fail here, since new never yields null.
        Preconditions.checkNotNull(runner, "Cannot return null from a non-@Nullable @Provides method");
        return runner;
    }
}
