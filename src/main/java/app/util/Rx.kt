/*
 * Extensions that filter or map the items inside each list an RxJava Observable or Single emits,
 * plus a shortcut that adds a Disposable to a CompositeDisposable.
 */
package app.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Filters all items in observable[List]
 */
fun <T> Observable<List<T>>.filterItems(predicate: (T) -> Boolean): Observable<List<T>> {
    // Each emitted list is filtered separately. A list that ends up empty is still emitted.
    return map { it.filter(predicate) }
}

/** Filters all items in single[List]. */
fun <T> Single<List<T>>.filterItems(predicate: (T) -> Boolean): Single<List<T>> {
    return map { it.filter(predicate) }
}

/** Maps all items in single[Iterable]. */
fun<T, R> Single<out Iterable<T>>.mapItems(mapper: (T) -> R): Single<List<R>> {
    // Whatever Iterable type the Single carries, the result is a List in iteration order.
    return map { it.map(mapper) }
}


/**
 * Add disposable to disposable container.
 */
fun Disposable.addDisposable(compositeDisposable: CompositeDisposable) = compositeDisposable.add(this)
