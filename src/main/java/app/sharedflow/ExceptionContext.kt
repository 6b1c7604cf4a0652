/*
 * Pairs a Throwable cause with a coroutine context and delegates every context operation to that
 * context. plus and minusKey return the wrapped context's own results, so those results no longer
 * carry the cause.
 */
package app.sharedflow

import kotlin.coroutines.CoroutineContext

internal class ExceptionContext(
    @JvmField val cause: Throwable,
    context: CoroutineContext
) : CoroutineContext {
    private val context: CoroutineContext = context

    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContext.Element, R>): R {
        return this.context.fold(initial, `operation`)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return this.context.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return context.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return this.context.plus(context)
    }
}
