/*
 * Pairing function used by SingleZip to join two Single results into a Pair.
 */
package app.rx.util

import io.reactivex.rxjava3.functions.BiFunction

internal class ZipSinglePair<T : Any, U : Any> : BiFunction<T, U, Pair<T, U>> {
    override fun apply(t: T, u: U): Pair<T, U> = Pair(t, u)
}
