package app.rx.util

import d7.BiFunction

/**
 * Turns the two latest values into one Pair, so callers need no BiFunction of their own.
 */
internal class CombineLatestPair<T1, T2> : BiFunction<T1, T2, Pair<T1, T2>> {
    override fun apply(t1: T1, t2: T2): Pair<T1, T2> =
        t1 to t2
}
