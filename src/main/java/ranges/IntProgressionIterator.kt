package ranges


/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntProgressionIterator(first: Int, private val finalElement: Int, private val step: Int) : IntIterator() {
    /**
     * An iterator whose first value already lies past finalElement in the step direction starts
     * exhausted, e.g. first 5, final 3, step 1.
     */
    private var hasNextElement: Boolean = if (step > 0) first <= finalElement else first >= finalElement
    private var next: Int = if (!hasNextElement) finalElement else first

    override fun hasNext(): Boolean = hasNextElement

    override fun nextInt(): Int {
        val value = next
        // Stopping on equality means next is never advanced past finalElement, so it cannot
        // overflow near Int.MAX_VALUE. finalElement must be reachable from first by step.
        if (value == finalElement) {
            if (!hasNextElement) throw kotlin.NoSuchElementException()
            hasNextElement = false
        } else {
            next += step
        }
        return value
    }
}
