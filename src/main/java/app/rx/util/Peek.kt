/*
 * Adds a Disposable to a CompositeDisposable and returns that same Disposable, so subscribing and
 * tracking fit into one expression.
 */
package app.rx.util

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

object Peek {
    @JvmStatic
    fun tap(disposable: Disposable, compositeDisposable: CompositeDisposable): Disposable {
        compositeDisposable.add(disposable)

        return disposable
    }
}
