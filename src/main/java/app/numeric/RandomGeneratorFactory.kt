/*
 * Each create call builds a new SdkVersionGuard and returns whatever its createFactory gives.
 */
package app.numeric

import app.compat.SdkVersionGuard
import app.random.RandomGenerator

/** Makes the shared [RandomGenerator]: the thread-local one where the platform allows it. */
object RandomGeneratorFactory {
    fun create(): RandomGenerator = SdkVersionGuard().createFactory()
}
