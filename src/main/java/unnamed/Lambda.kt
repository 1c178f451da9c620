package unnamed

import java.io.Serializable

/**
 * Every subclass gets this toString unless it overrides it.
 */
abstract class Lambda<out R>(arity: Int) : r05<R>, Serializable {
    public open override fun toString(): String = w05.a(this)
}
