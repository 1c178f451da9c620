/*
 * A Dagger factory whose get builds a new default executor from ThreadPoolFactory on each call,
 * wraps it through ExecutorUtils.decorate, and throws NullPointerException if the result is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedInstanceFactory implements Factory {
  @Override
  public final Object get() {
    AdExecutorService executorService =
        ExecutorUtils.decorate(ThreadPoolFactory.getInstance().newExecutor(ExecutorType.DEFAULT));
    Preconditions.checkNotNull(executorService, "Cannot return null from a non-@Nullable @Provides method");
    return executorService;
  }

  public static ProvidedInstanceFactory getInstance() {
    return ProvidedInstanceFactoryHolder.instance();
  }
}
