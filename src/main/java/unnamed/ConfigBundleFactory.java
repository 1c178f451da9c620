/*
 * Builds a new ConfigBundle on each get call from one AppConfig and one PrefsStore, asking
 * firstProvider before secondProvider.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigBundleFactory implements Factory {

    public final Provider<AppConfig> firstProvider;
    public final Provider<PrefsStore> secondProvider;

    public ConfigBundleFactory(Provider<AppConfig> firstProvider, Provider<PrefsStore> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        AppConfig firstDependency = this.firstProvider.get();
        PrefsStore secondDependency = this.secondProvider.get();
        // Nothing is cached here, so every call hands back a separate bundle.
        return new ConfigBundle(firstDependency, secondDependency);
    }
}
