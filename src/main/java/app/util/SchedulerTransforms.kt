/*
 * Extension functions for Completable, Observable and Single that run upstream work on the RxJava
 * IO scheduler and deliver results on the Android main thread; a chain can call subscribeOnIO and
 * then observeOnMain.
 */
package app.util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * subscribeOn affects the source wherever it appears in the chain, and the call nearest the source
 * wins.
 */
fun Completable.subscribeOnIO(): Completable {
    return subscribeOn(Schedulers.io())
}

fun <T : Any> Observable<T>.subscribeOnIO(): Observable<T> {
    return subscribeOn(Schedulers.io())
}

fun <T : Any> Single<T>.subscribeOnIO(): Single<T> {
    return subscribeOn(Schedulers.io())
}

/**
 * observeOn moves only the operators after it to the main thread; operators before it keep their
 * earlier thread.
 */
fun Completable.observeOnMain(): Completable {
    return observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Observable<T>.observeOnMain(): Observable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Single<T>.observeOnMain(): Single<T> {
    return observeOn(AndroidSchedulers.mainThread())
}
