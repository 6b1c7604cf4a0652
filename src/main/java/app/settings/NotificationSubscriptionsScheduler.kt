/*
 * Queues the one-off subscription sync worker in WorkManager under a fixed unique name.
 */
package app.settings

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import nl.mivemex.notification.NotificationSubscriptionsUpdateWorker

/**
 * Schedules the sync of the push subscriptions as unique work that waits for a network; a new
 * request replaces one still waiting.
 */
class NotificationSubscriptionsScheduler(private val context: Context) {

    fun schedule() {
        // A one-time request, so each schedule call asks for a single run instead of a repeating
        // schedule.
        val request = OneTimeWorkRequestBuilder<NotificationSubscriptionsUpdateWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // REPLACE cancels any unfinished work under this name, whether waiting or running, before
        // it enqueues the new request.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(SUBSCRIPTIONS_WORK, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        /**
         * Shared by every call, which is what makes the work unique.
         */
        const val SUBSCRIPTIONS_WORK = "nl.mivemex.notificationSubscriptions"
    }
}
