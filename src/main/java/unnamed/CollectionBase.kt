/*
 * Subclassable layer over CollectionSupport that declares no members of its own.
 */
package unnamed

open class CollectionBase: CollectionSupport()
