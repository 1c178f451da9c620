package unnamed;

/**
 * A new DebugLogger is created on every get() from the current AdSettings.
 */
public final class AdSettingsProviderFactory implements Supplier {
    public final Provider<AdSettings> provider;

    public AdSettingsProviderFactory(Provider<AdSettings> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        AdSettings adSettings = this.provider.get();
        return new DebugLogger(adSettings);
    }
}
