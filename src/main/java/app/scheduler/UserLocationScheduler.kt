package app.scheduler

import android.content.Context
import androidx.work.WorkManager

/**
 * The periodic update of the user's location, as unique work in WorkManager.
 */
class UserLocationScheduler(private val context: Context) {

    fun cancelUpdates() {
        WorkManager.getInstance(context).cancelUniqueWork(USER_LOCATION_WORK)
    }

    companion object {
        const val USER_LOCATION_WORK = "nl.mivemex.userLocationUpdate"
    }
}
