/*
 * Abstracts bounded integer generation. Every SystemRandomGenerator, DEFAULT included, sends each
 * call to one shared generator that RandomGeneratorFactory builds.
 */
package app.random

import app.numeric.RandomGeneratorFactory
import java.io.Serializable

abstract class RandomGenerator {
    abstract fun nextInt(bound: Int): Int

    class SystemRandomGenerator : RandomGenerator(), Serializable {
        override fun nextInt(bound: Int): Int {
            return shared.nextInt(bound)
        }
    }

    companion object {
        val DEFAULT: RandomGenerator = SystemRandomGenerator()
        private val shared: RandomGenerator = RandomGeneratorFactory.create()
    }
}
