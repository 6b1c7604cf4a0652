/*
 * Combines the latest values of two Observables into Pairs, emitting once each source has emitted
 * at least one value.
 */
package app.rx.util

import io.reactivex.rxjava3.core.Observable

object CombineLatest {
    fun <T1 : Any, T2 : Any> combineLatest(
        o1: Observable<T1>,
        o2: Observable<T2>
    ): Observable<Pair<T1, T2>> =
        Observable.combineLatest(o1, o2, CombineLatestPair())
}
