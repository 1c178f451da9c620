/*
 * Declares an open subclass of EqualizerPreset that adds no members of its own.
 */
package unnamed

open class PlayerBaseModel : EqualizerPreset()
