/*
 * Serialises suspend blocks with one Mutex and records each caller's Job while it waits or runs,
 * so cancel reaches them all.
 */
package serialjob

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections

/**
 * Runs the blocks enqueued on it one after another; [cancel] stops the running one and the ones
 * still waiting.
 */
class SerialJob {

    private val mutex = Mutex()
    private val jobs: MutableSet<Job> = Collections.synchronizedSet(mutableSetOf())

    suspend fun enqueue(block: suspend () -> Unit) {
        val job = currentCoroutineContext()[Job]
        job?.let { jobs += it }
        try {
            mutex.withLock { block() }
        } finally {
            job?.let { jobs -= it }
        }
    }

    fun cancel() {
        // Cancels the callers' whole coroutines; the list copy is taken under the set's lock, as
        // iterating a synchronized set needs.
        synchronized(jobs) { jobs.toList() }.forEach { it.cancel() }
    }
}
