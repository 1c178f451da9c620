/*
 * Turns a source into a sized Resource; handles says whether a source is accepted.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder<S, T> {
    Resource<T> decode(S source, int width, int height, Options options) throws IOException;

    boolean handles(S source, Options options);
}
