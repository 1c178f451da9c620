/*
 * Exposes Collections.singletonList as a static helper returning an immutable one-element list.
 */
package unnamed

import java.util.Collections

object ListUtils {
    @JvmStatic
    fun <T> singletonList(value: T): List<T> = Collections.singletonList(value)
}
