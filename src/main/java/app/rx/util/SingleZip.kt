/*
 * Zips two Singles into one Single of a Pair, which succeeds once both succeed.
 */
package app.rx.util

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

object SingleZip {
    fun <T : Any, U : Any> zipSingles(s1: SingleSource<T>, s2: SingleSource<U>): Single<Pair<T, U>> = Single.zip(s1, s2, ZipSinglePair())
}
