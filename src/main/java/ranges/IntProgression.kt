/*
 * last is computed once, at construction, by IntProgressions.progressionLastElement, and iteration
 * runs from first to last by step.
 */
package ranges

import app.numeric.IntProgressions

/** The values from [first] to [last] by [step]; [last] is the last value reachable from [first]. */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    val first: Int = start
    val last: Int = IntProgressions.progressionLastElement(start, endInclusive, step)

    /**
     * For example, step 1 with first 5 and last 3 is empty, and so is step -1 with first 3 and
     * last 5.
     */
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
