/*
 * There are no fields or methods here, only the type itself.
 */
package unnamed;

public class BufferModule {
}
