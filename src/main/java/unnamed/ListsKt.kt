package unnamed

fun <T> emptyItems(): List<T> = emptyList()
/**
 * An empty vararg returns the shared empty list instead of wrapping the array.
 */
fun <T> itemsOf(vararg elements: T): List<T> = if (elements.size > 0) elements.asList() else emptyItems()
