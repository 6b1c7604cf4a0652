package app.rx.util

import Y6.Single
import Y6.SingleSource

object SingleZip {
    /**
     * Succeeds with both values once both sources succeed; an error from either source fails the
     * result.
     */
    fun <T, U> zipSingles(s1: SingleSource<T>, s2: SingleSource<U>): Single<Pair<T, U>> = Single.zip(s1, s2, ZipSinglePair())
}
