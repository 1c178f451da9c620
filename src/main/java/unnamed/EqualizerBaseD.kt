/*
 * Adds no members; it only extends EqualizerBaseC as an open level.
 */
package unnamed

open class EqualizerBaseD : EqualizerBaseC()
