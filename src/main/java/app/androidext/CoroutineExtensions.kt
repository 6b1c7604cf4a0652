/*
 * Lifecycle-aware flow collection, and error-catching coroutine launches on the IO dispatcher.
 */
package app.androidext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import launching.CoroutineLauncher

fun <T> Flow<T>.collectWhen(
    state: Lifecycle.State,
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
): Job {
    return lifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels collection when the owner drops below the given state and
        // restarts it on return, so each return collects the flow from scratch.
        lifecycleOwner.repeatOnLifecycle(state) {
            this@collectWhen.collect(collector)
        }
    }
}

fun <T> Flow<T>.collectWhenStarted(
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
): Job {
    return collectWhen(Lifecycle.State.STARTED, lifecycleOwner, collector)
}

fun CoroutineScope.launchCatching(
    onError: (suspend (Throwable) -> Unit)?,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Adding Dispatchers.IO to the scope replaces its dispatcher while keeping its job and other
    // elements.
    return CoroutineLauncher.launch(this + Dispatchers.IO, onError, block)
}
