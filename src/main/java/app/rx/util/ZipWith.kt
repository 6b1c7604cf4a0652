/*
 * Zips an Observable with another source into Pairs, matching items one for one in emission order;
 * Java callers reach it statically.
 */
package app.rx.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

object ZipWith {
    @JvmStatic
    fun <T : Any, U : Any> zipWith2(
        t: Observable<T>,
        other: ObservableSource<U>
    ): Observable<Pair<T, U>> =
        t.zipWith(other, ZipPair())
}
