/*
 * Constructed from the player, track, buffer, decoder, cache, source and listener modules, and
 * declares no fields.
 */
package unnamed;

public class ComponentBundle {
    public ComponentBundle(PlayerModule player, TrackModule track, BufferModule buffer, DecoderModule decoder, CacheModule cache,
                           SourceModule source, ListenerModule listener) {
    }
}
