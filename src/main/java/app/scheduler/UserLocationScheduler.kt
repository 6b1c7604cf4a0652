/*
 * Starts and stops a repeating WorkManager job that runs UserLocationUpdateWorker; both calls
 * address the same unique work name, so they act on one schedule.
 */
package app.scheduler

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import nl.mivemex.region.location.UserLocationUpdateWorker

/**
 * The periodic update of the user's location, as unique work in WorkManager.
 */
class UserLocationScheduler(private val context: Context) {

    /** Scheduling again keeps the running schedule. */
    fun scheduleUpdates() {
        // No constraints are set, so the worker may run without a network connection.
        val request = PeriodicWorkRequest.Builder(UserLocationUpdateWorker::class.java, INTERVAL_MINUTES, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(USER_LOCATION_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun cancelUpdates() {
        // Cancels by name, so it stops the schedule whichever call enqueued it; with nothing
        // enqueued it does nothing.
        WorkManager.getInstance(context).cancelUniqueWork(USER_LOCATION_WORK)
    }

    companion object {
        const val USER_LOCATION_WORK = "nl.mivemex.userLocationUpdate"

        // The shortest period WorkManager allows.
        private const val INTERVAL_MINUTES = 15L
    }
}
