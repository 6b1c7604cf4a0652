package app.androidext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import serialjob.SerialJob

// Launches in the view model's scope on IO and runs the block through the given serial job
fun ViewModel.launchCatchingOnIO(
    serialJob: SerialJob,
    onError: (suspend (Throwable) -> Unit)?,
    block: suspend CoroutineScope.() -> Unit
) {
    viewModelScope.launchCatching(onError) {
        // Each call launches its own coroutine; enqueue on this serial job decides when block
        // runs.
        serialJob.enqueue {
            block()
        }
    }
}
