/*
 * Adds no members; it only inserts an open level between EqualizerBase and EqualizerBaseB.
 */
package unnamed

open class EqualizerBaseA : EqualizerBase()
