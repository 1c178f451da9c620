/*
 * Declares an open subclass of BaseEqualizer with no members of its own.
 */
package unnamed

open class EqualizerPreset() : BaseEqualizer()
