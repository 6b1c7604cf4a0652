/*
 * Callback that disposes the wrapped Disposable whenever invoked, with or without a cause.
 */
package app.rx

import io.reactivex.rxjava3.disposables.Disposable

internal class DisposeOnCancel(private val disposable: Disposable): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        this.disposable.dispose()
    }

}
