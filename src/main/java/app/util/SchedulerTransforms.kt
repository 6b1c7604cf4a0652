package app.util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

fun Completable.subscribeIoCompletable(): Completable {
    return subscribeOn(Schedulers.io())
}

/**
 * Despite the Flowable suffix, these variants take and return Observable.
 */
fun <T : Any> Observable<T>.subscribeIoFlowable(): Observable<T> {
    return subscribeOn(Schedulers.io())
}

fun <T : Any> Single<T>.subscribeIoSingle(): Single<T> {
    return subscribeOn(Schedulers.io())
}

fun Completable.observeMainCompletable(): Completable {
    return observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Observable<T>.observeMainFlowable(): Observable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Single<T>.observeMainSingle(): Single<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

/** The names some callers use for the transforms above. */
fun <T : Any> Observable<T>.subscribeOnIO(): Observable<T> = subscribeIoFlowable()

fun <T : Any> Single<T>.subscribeOnIO(): Single<T> = subscribeIoSingle()

fun Completable.subscribeOnIO(): Completable = subscribeIoCompletable()

fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = observeMainFlowable()

fun <T : Any> Single<T>.observeOnMain(): Single<T> = observeMainSingle()

fun Completable.observeOnMain(): Completable = observeMainCompletable()
