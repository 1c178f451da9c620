/*
 * Copies any collection into an `Array<Any?>` by walking its iterator rather than trusting `size`.
 * The array grows or is trimmed when the element count differs from the size reported at the
 * start. The second form fills the caller's array when it is large enough.
 */
package unnamed

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    // Both empty cases return the one shared `EMPTY_ARRAY`, so every empty result is the same
    // instance.
    if (size == 0) return EMPTY_ARRAY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        // Example: the size is 4 but the iterator yields 6. The array fills at i = 4, grows to
        // (3·4+1)>>>1 = 6 and fills to 6, and then returns because no next element remains.
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by half; past the largest array size the VM allows there is no room left
            val newSize = (3 * i + 1).ushr(1)
            result = result.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
        } else if (!iterator.hasNext()) {
            // Fewer elements than the reported size: the copy is trimmed to exactly `i` entries.
            return result.copyOf(i)
        }
    }
}

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // An empty source sets only index 0 of the caller's array to null and returns that
            // array.
            array[0] = null
        }
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    // The caller's array is reused when it fits; otherwise a new array of the same component type
    // is created through reflection, with the given size.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size)
        as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by half; past the largest array size the VM allows there is no room left
            val newSize = (3 * i + 1).ushr(1)
            result = result.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // Example: with size 3 and a caller array of length 5, indices 0–2 receive the
                // elements, index 3 becomes null and index 4 is left as it was.
                result[i] = null
                return result
            } else {
                return result.copyOf(i)
            }
        }
    }
}
