/*
 * Builds a Pair from two values as a plain top-level function rather than an infix call.
 */
package unnamed

public fun <A, B> to(first: A, second: B): Pair<A, B> = Pair(first, second)
