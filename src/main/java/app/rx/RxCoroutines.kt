/*
 * Turns RxJava sources into suspending calls. Each function subscribes once inside
 * suspendCancellableCoroutine and maps the observer callbacks to a single resume, either with a
 * value or with the error. Cancelling the coroutine disposes the handle the source passed to
 * onSubscribe. awaitValue holds the Observable logic for every selection mode and keeps its state
 * inside the anonymous observer, so each await has its own.
 */
package app.rx

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import java.util.NoSuchElementException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Cancelling the coroutine disposes the subscription handle.
 */
fun CancellableContinuation<*>.disposeOnCancellation(d: Disposable) {
    // Registered as a cancellation handler, so it runs only when the coroutine is cancelled and
    // never on a normal resume.
    this.invokeOnCancellation(DisposeOnCancel(d))
}


/**
 * Resumes on onComplete and rethrows the onError throwable. Cancelling disposes the handle
 * passed to onSubscribe.
 */
suspend fun CompletableSource.awaitCompletion() {
    suspendCancellableCoroutine<Unit> { cont ->
        val observer = object : CompletableObserver {
            override fun onComplete() {
                cont.resume(Unit)
            }

            override fun onSubscribe(d: Disposable) {
                cont.disposeOnCancellation(d)
            }

            override fun onError(e: Throwable) {
                cont.resumeWithException(e)
            }
        }
        // Subscribing last lets onSubscribe register the cancellation handler before any result
        // can arrive.
        subscribe(observer)
    }

}


/**
 * Resumes with the value passed to onSuccess. Cancelling disposes the handle passed to onSubscribe.
 */
suspend fun <T:Any> SingleSource<T>.awaitSingle(): T = suspendCancellableCoroutine { cont ->
    val observer = object : SingleObserver<T> {
        override fun onSuccess(t: T) {
            cont.resume(t)
        }

        override fun onSubscribe(d: Disposable) {
            cont.disposeOnCancellation(d)
        }

        override fun onError(e: Throwable) {
            cont.resumeWithException(e)
        }

    }
    // A SingleSource calls exactly one of onSuccess or onError, so the continuation is resumed at
    // most once.
    subscribe(observer)
}



/**
 * defaultValue stays null, so no value at all yields null.
 */
suspend fun <T:Any> ObservableSource<T>.awaitFirstOrNull(): T? = awaitValue(SelectionMode.FIRST_OR_DEFAULT)

private suspend fun <T:Any> ObservableSource<T>.awaitValue(mode: SelectionMode, defaultValue: T? = null): T? {
    return suspendCancellableCoroutine { cont ->
        subscribe(object : Observer<T> {

            // lateinit because it is set in onSubscribe, which the Observable contract calls
            // before onNext, so onNext can always dispose it.
            private lateinit var subscription: Disposable

            // Only LAST and SINGLE store values here; the FIRST modes resume straight away and
            // leave it null.
            private var lastValue: T? = null

            // Records whether any onNext arrived; onComplete uses it to tell an empty source from
            // one that emitted.
            private var hasValue = false

            override fun onSubscribe(s: Disposable) {
                subscription = s
                cont.invokeOnCancellation(DisposeOnCancel(s))
            }

            override fun onNext(t: T) {
                when (mode) {
                    // The first value resumes immediately and disposes. hasValue makes later
                    // values ignored.
                    SelectionMode.FIRST, SelectionMode.FIRST_OR_DEFAULT -> if (!hasValue) {
                        hasValue = true
                        cont.resume(t)
                        subscription.dispose()
                    }
                    // A second value under SINGLE fails the call. The isActive check prevents
                    // resuming the continuation twice.
                    SelectionMode.LAST, SelectionMode.SINGLE -> if (mode == SelectionMode.SINGLE && hasValue) {
                        if (cont.isActive) {
                            cont.resumeWithException(
                                    IllegalArgumentException(
                                            "More than one onNext value for $mode"
                                    )
                            )
                        }
                        // Stops the upstream after the failure; a later onComplete finds hasValue
                        // true and the continuation no longer active, so it does nothing.
                        subscription.dispose()
                    } else {
                        // Example under LAST: the values 1, 2, 3 leave lastValue at 3, which
                        // onComplete resumes with.
                        lastValue = t
                        hasValue = true
                    }
                }
            }

            override fun onError(e: Throwable) {
                cont.resumeWithException(e)


            }

            // With a value, resume with the last one kept. With none, FIRST_OR_DEFAULT gives
            // defaultValue and the other modes throw NoSuchElementException.
            override fun onComplete() {
                if (hasValue) {
                    if (cont.isActive) {
                        // Under the FIRST modes the first onNext has already resumed, so isActive
                        // is false here and the null lastValue is never used.
                        cont.resume(lastValue)
                    }
                    return
                }
                if (mode == SelectionMode.FIRST_OR_DEFAULT) {
                    // Reached only when no onNext came, so nothing has resumed yet; through
                    // awaitFirstOrNull this resumes with null.
                    cont.resume(defaultValue)
                } else {
                    if(cont.isActive) {
                        // Example under SINGLE: an empty source ends here with
                        // NoSuchElementException, one value resumes above, and two values fail in
                        // onNext.
                        cont.resumeWithException(NoSuchElementException("No value received via onNext for $mode"))
                    }

                }

            }
        })
    }
}
