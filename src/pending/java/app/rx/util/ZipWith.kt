package app.rx.util

import Y6.Observable
import Y6.ObservableSource

object ZipWith {
    @JvmStatic
    fun <T, U> zipWith2(
        t: Observable<T>,
        other: ObservableSource<U>
    ): Observable<Pair<T, U>> =
        t.zipWith(other, ZipPair())
}
