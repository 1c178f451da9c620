package unnamed

fun <T> emptyItems(): List<T> = EmptyItemList
/**
 * An empty vararg returns the shared EmptyItemList instead of wrapping the array.
 */
fun <T> itemsOf(vararg elements: T): List<T> = if (elements.size > 0) elements.asList() else emptyItems()
