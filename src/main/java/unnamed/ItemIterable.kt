/*
 * Declares a generic interface that hands out an iterator over items of type T.
 */
package unnamed

interface ItemIterable<T> {

    fun iterator(): Iterator<T>
}
