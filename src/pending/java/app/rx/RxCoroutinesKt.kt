package app.rx

import java.util.NoSuchElementException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Cancelling the coroutine disposes the subscription handle.
 */
fun CancellableContinuation<*>.disposeOnCancellation(d: b7.c_2) {
    this.invokeOnCancellation(DisposeOnCancel(d))
}


/**
 * Resumes when b is called and rethrows the onError throwable. Cancelling disposes the handle
 * passed to c.
 */
suspend fun Y6.d_2.awaitCompletion() {
    suspendCancellableCoroutine<Unit> { cont ->
        val observer = object : Y6.c_2 {
            override fun b() {
                cont.resume(Unit)
            }

            override fun c(d: b7.c_2) {
                cont.disposeOnCancellation(d)
            }

            override fun onError(e: Throwable) {
                cont.resumeWithException(e)
            }
        }
        a(observer)
    }

}


/**
 * Resumes with the value passed to a. Cancelling disposes the handle passed to c.
 */
suspend fun <T:Any> Y6.w_2<T>.awaitSingle(): T = suspendCancellableCoroutine { cont ->
    val observer = object : Y6.u_2<T> {
        override fun a(t: T) {
            cont.resume(t)
        }

        override fun c(d: b7.c_2) {
            cont.disposeOnCancellation(d)
        }

        override fun onError(e: Throwable) {
            cont.resumeWithException(e)
        }

    }
    a(observer)
}



/**
 * defaultValue stays null, so no value at all yields null.
 */
suspend fun <T:Any> Y6.p_2<T>.awaitFirstOrDefault(): T? = awaitValue(SelectionMode.FIRST_OR_DEFAULT)

private suspend fun <T:Any> Y6.p_2<T>.awaitValue(mode: SelectionMode, defaultValue: T? = null): T? {
    return suspendCancellableCoroutine { cont ->
        d(object : Y6.q_2<T> {

            private lateinit var subscription: b7.c_2

            private var lastValue: T? = null

            private var hasValue = false

            override fun c(s: b7.c_2) {
                subscription = s
                cont.invokeOnCancellation(DisposeOnCancel(s))
            }

            override fun a(t: T) {
                when (mode) {
                    // The first value resumes immediately and disposes. hasValue makes later
                    // values ignored.
                    SelectionMode.FIRST, SelectionMode.FIRST_OR_DEFAULT -> if (!hasValue) {
                        hasValue = true
                        cont.resume(t)
                        subscription.e()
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
                        subscription.e()
                    } else {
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
            override fun b() {
                if (hasValue) {
                    if (cont.isActive) {
                        cont.resume(lastValue)
                    }
                    return
                }
                if (mode == SelectionMode.FIRST_OR_DEFAULT) {
                    cont.resume(defaultValue)
                } else {
                    if(cont.isActive) {
                        cont.resumeWithException(NoSuchElementException("No value received via onNext for $mode"))
                    }

                }

            }
        })
    }
}
