package ranges

/**
 * A range of values of type `Int`.
 */
class IntRange(start: Int, endInclusive: Int) : ranges.IntProgression(start, endInclusive, 1) {
    override fun isEmpty(): Boolean = start > endInclusive

    /**
     * Every empty range equals every other, whatever its bounds: IntRange(5, 1) equals EMPTY.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    start == other.start && endInclusive == other.endInclusive)

    /**
     * All empty ranges share -1 to match equals. Otherwise 1..3 gives 31 * 1 + 3 = 34.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * start + endInclusive

    override fun toString(): String = "$start..$endInclusive"

    /**
     * The inclusive end of the range.
     */
    val endInclusive: Int get() = last

    /**
     * The inclusive start of the range.
     */
    val start: Int get() = first

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
