/*
 * Runs a caller-supplied callback for an element that was not delivered and turns any exception it
 * throws into an UndeliveredElementException. createHandler wraps reportUndelivered in a Throwable
 * callback. reportUndelivered calls callHandler and hands any resulting exception to
 * handleCoroutineException with the given context. callHandler does the guarded invocation.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines.undelivered

import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * Creates a handler that delegates to `onUndeliveredElement` and wraps possible exception in [UndeliveredElementException]
 */
internal object UndeliveredElements {
    fun <E> createHandler(
        onUndeliveredElement: (E) -> Unit,
        element: E,
        context: CoroutineContext
    ): (Throwable) -> Unit {
        // The Throwable passed in is ignored; only the captured callback, element and context are
        // used.
        return { _: Throwable -> reportUndelivered(onUndeliveredElement, element, context) }
    }

    fun <E> reportUndelivered(
        onUndeliveredElement: (E) -> Unit,
        element: E,
        context: CoroutineContext,
    ) {
        callHandler(
            onUndeliveredElement,
            element,
        )?.let {
            handleCoroutineException(context, it)
        }
    }

    fun <E> callHandler(
        onUndeliveredElement: (E) -> Unit,
        element: E,
        prev: UndeliveredElementException? = null,
    ): UndeliveredElementException? {
        try {
            onUndeliveredElement.invoke(element)
        } catch (ex: Throwable) {
            // Wrap the first failure; later ones are attached to the existing exception as suppressed
            if (prev === null || prev.cause === ex) {
                return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
            }

            prev.addSuppressed(ex)
        }

        // Null when the callback succeeded and no earlier exception was passed in.
        return prev
    }
}
