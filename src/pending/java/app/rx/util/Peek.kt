package app.rx.util

import b7.CompositeDisposable
import b7.Disposable

object Peek {
    @JvmStatic
    fun tap(disposable: Disposable, compositeDisposable: CompositeDisposable): Disposable {
        // The composite also holds the disposable, so disposing the composite disposes this one
        // too.
        compositeDisposable.add(disposable)

        // Returns the same instance so a caller can add and keep a handle in one expression.
        return disposable
    }
}
