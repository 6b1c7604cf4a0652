package app.util2

import Y6.Completable
import Y6.Observable
import Y6.Single

fun Completable.subscribeIoCompletable(): Completable {
    return o(a7.a_2.a())
}

/**
 * Despite the Flowable suffix, these variants take and return Observable.
 */
fun <T> Observable<T>.subscribeIoFlowable(): Observable<T> {
    return I(a7.a_2.a())
}

fun <T> Single<T>.subscribeIoSingle(): Single<T> {
    return p(a7.a_2.a())
}

fun Completable.observeMainCompletable(): Completable {
    return w(u7.a_2.b())
}

fun <T> Observable<T>.observeMainFlowable(): Observable<T> {
    return T(u7.a_2.b())
}

fun <T> Single<T>.observeMainSingle(): Single<T> {
    return u(u7.a_2.b())
}
