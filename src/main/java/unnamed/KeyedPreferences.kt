package unnamed

/**
 * Builds an action or preference key from the package name and a suffix.
 */
open class KeyedPreferences {
    /**
     * Plain concatenation with no separator: "app." and "play" give "app.play".
     */
    fun buildKey(prefix: String, suffix: String): String = prefix + suffix
}
