package unnamed

public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // Reversed bounds throw rather than silently picking one of them.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Int.downTo(to: Int): SteppedIntRange {
    return SteppedIntRange.create(this, to, -1)
}

public infix fun Int.until(to: Int): IntRange {
    // to - 1 would overflow at Int.MIN_VALUE, so that case returns EMPTY. Example: 0 until 3 is
    // 0..2.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, to - 1)
}

public fun maxOf(a: Int, b: Int): Int {
    return if (a >= b) a else b
}

public fun minOf(a: Int, b: Int): Int {
    return if (a <= b) a else b
}
