package app.rx.util

import Y6.Observable

object CombineLatest {
    fun <T1, T2> combineLatest(
        o1: Observable<T1>,
        o2: Observable<T2>
    ): Observable<Pair<T1, T2>> =
        Observable.combineLatest(o1, o2, CombineLatestPair())
}
