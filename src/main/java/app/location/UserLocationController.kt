/*
 * Delegates scheduling and cancelling of user-location updates to the injected scheduler, adding
 * no logic.
 */
package app.location

import app.scheduler.UserLocationScheduler

class UserLocationController
constructor(
    private val userLocationScheduler: UserLocationScheduler
) {

    fun cancelUpdates() {
        userLocationScheduler.cancelUpdates()
    }

    fun scheduleUpdates() {
        userLocationScheduler.scheduleUpdates()
    }
}
