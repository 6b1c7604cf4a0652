/*
 * Each read of random returns the calling thread's ThreadLocalRandom rather than one shared Random
 * instance.
 */
package version.random

import app.random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {
    override val random: Random get() {
        return ThreadLocalRandom.current()
    }
}
