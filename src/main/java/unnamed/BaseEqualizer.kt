/*
 * Adds nothing to CollectionBase and serves only as a subclassable type.
 */
package unnamed

open class BaseEqualizer : CollectionBase()
