/*
 * Maps a raw object to a converted object through one method.
 */
package unnamed;

public interface ValueConverter {
    Object convert(Object raw);
}
