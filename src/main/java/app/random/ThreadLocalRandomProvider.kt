/*
 * Supplies one Random per thread: a thread's first access creates its own instance, and that
 * thread reuses it afterwards.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomProvider : RandomProvider() {
    private val randomHolder: RandomHolder

    private class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random? {
            return Random()
        }
    }

    override val random: Random
        get() = randomHolder.get()

    init {
        randomHolder = RandomHolder()
    }
}
