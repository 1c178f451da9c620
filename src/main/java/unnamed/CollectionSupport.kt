/*
 * An open Kotlin class with no members, so other classes can extend it.
 */
package unnamed

open class CollectionSupport
