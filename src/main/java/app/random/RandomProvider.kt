/*
 * Bridges RandomGenerator to a java.util.Random.
 */
package app.random

import java.util.Random

/** A [RandomGenerator] that draws from a [java.util.Random] the subclass supplies. */
abstract class RandomProvider : RandomGenerator() {
    abstract val random: Random

    /**
     * Returns a value from 0 up to bound minus 1; java.util.Random throws IllegalArgumentException
     * when bound is zero or less.
     */
    override fun nextInt(bound: Int): Int = random.nextInt(bound)
}
