/*
 * Open subclass of EqSupport that declares nothing, so it inherits all behavior unchanged.
 */
package unnamed

open class EmptyEqSupport : EqSupport()
