/*
 * Adds no members; it only extends EqualizerBaseA as an open level.
 */
package unnamed

open class EqualizerBaseB : EqualizerBaseA()
