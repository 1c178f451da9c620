/*
 * Lazily created shared holder for text. Assigning null is ignored, so the previous value is kept.
 */
package unnamed

class InfoStore {
    var text: String? = ""
        get() = field
        set(value) {
            if (null != value) {
                field = value
            }
        }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InfoStore() }
    }
}
