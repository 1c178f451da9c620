/*
 * Adds no members; it only extends EqualizerBaseB as an open level.
 */
package unnamed

open class EqualizerBaseC : EqualizerBaseB()
