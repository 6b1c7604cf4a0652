/*
 * Wraps scope.launch in a try/catch and returns the launched Job.
 */
package launching

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches a block in a scope and hands any failure but cancellation to onError, in the same
 * coroutine; without onError the failure is dropped.
 */
object CoroutineLauncher {

    fun launch(
        scope: CoroutineScope,
        onError: (suspend (Throwable) -> Unit)?,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch {
        try {
            block()
        } catch (cancelled: CancellationException) {
            // Rethrown so cancellation still ends the coroutine as cancelled instead of reaching
            // onError.
            throw cancelled
        } catch (error: Throwable) {
            // A failure thrown inside onError is not caught here.
            onError?.invoke(error)
        }
    }
}
