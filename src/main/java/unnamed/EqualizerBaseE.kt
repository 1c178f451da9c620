/*
 * Adds no members; it only extends EqualizerBaseD as an open level.
 */
package unnamed

open class EqualizerBaseE : EqualizerBaseD()
