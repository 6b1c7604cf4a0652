/*
 * RxJava combiner that packs two non-null values into a Kotlin Pair, first value first.
 */
package app.rx.util

import io.reactivex.rxjava3.functions.BiFunction

internal class CombineLatestPair<T1 : Any, T2 : Any> : BiFunction<T1, T2, Pair<T1, T2>> {
    override fun apply(t1: T1, t2: T2): Pair<T1, T2> =
        t1 to t2
}
