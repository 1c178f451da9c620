/*
 * A Dagger factory. Each get asks the first provider and then the second, and wraps both in a new
 * DependencyPair. It keeps nothing, so any reuse depends on the providers.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyPairProvider implements Factory {
    public final Provider<FirstDependency> firstProvider;
    public final Provider<SecondDependency> secondProvider;

    public DependencyPairProvider(Provider<FirstDependency> firstProvider, Provider<SecondDependency> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        FirstDependency firstDependency = this.firstProvider.get();
        SecondDependency secondDependency = this.secondProvider.get();
        return new DependencyPair(firstDependency, secondDependency);
    }
}
