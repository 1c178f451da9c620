package unnamed

/**
 * A range of values of type `Int`.
 */
public class IntRange(start: Int, endInclusive: Int) : SteppedIntRange(start, endInclusive, 1) {

    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, e.g. 5..1 equals 1..0.
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals.
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun isEmpty(): Boolean = first > last

    /** The inclusive end of the range. */
    val endInclusive: Int get() = last

    /**
     * The inclusive start of the range.
     */
    val start: Int get() = first


    override fun toString(): String = "${first}..${last}"

    /**
     * Companion object for [IntRange].
     */
    companion object Companion {

        /**
         * An empty range of values of type Int.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
