/*
 * Empty class; it adds no members of its own.
 */
package unnamed;

public class CacheModule {
}
