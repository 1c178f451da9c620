/*
 * Dagger factory that assembles a ComponentBundle from seven module providers. Each get() call
 * pulls one value from every provider and passes them to a new ComponentBundle, so no bundle is
 * cached here. Whether the modules themselves are shared between bundles depends on how their
 * providers are bound.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentBundleFactory implements Factory {
    public final Provider<SourceModule> sourceProvider;
    public final Provider<ListenerModule> listenerProvider;
    public final Provider<PlayerModule> playerProvider;
    public final Provider<TrackModule> trackProvider;
    public final Provider<BufferModule> bufferProvider;
    public final Provider<DecoderModule> decoderProvider;
    public final Provider<CacheModule> cacheProvider;

    /**
     * Parameters arrive in a different order than the fields are declared. Callers pass them by
     * position, so swapping two would wire the wrong provider into a field.
     */
    public ComponentBundleFactory(Provider<PlayerModule> playerProvider, Provider<TrackModule> trackProvider, Provider<BufferModule> bufferProvider, Provider<DecoderModule> decoderProvider, Provider<CacheModule> cacheProvider, Provider<SourceModule> sourceProvider, Provider<ListenerModule> listenerProvider) {
        this.playerProvider = playerProvider;
        this.trackProvider = trackProvider;
        this.bufferProvider = bufferProvider;
        this.decoderProvider = decoderProvider;
        this.cacheProvider = cacheProvider;
        this.sourceProvider = sourceProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        PlayerModule player = this.playerProvider.get();
        TrackModule track = this.trackProvider.get();
        BufferModule buffer = this.bufferProvider.get();
        DecoderModule decoder = this.decoderProvider.get();
        CacheModule cache = this.cacheProvider.get();
        SourceModule source = this.sourceProvider.get();
        ListenerModule listener = this.listenerProvider.get();
        // Argument order must match the ComponentBundle constructor, which takes player first and
        // listener last.
        return new ComponentBundle(player, track, buffer, decoder, cache, source, listener);
    }
}
