/*
 * Open ClassCastException subtype with a nullable message, so callers can catch it as either type.
 */
package unnamed

open class UnsafeCastException(message: String?) : java.lang.ClassCastException(message)
