/*
 * Broadcast receiver that hands off to UserLocationController.scheduleUpdates, with the controller
 * supplied by field injection.
 */
package nl.mivemex.region.location

import android.content.Context
import android.content.Intent
import app.injection.InjectingBroadcastReceiver
import app.location.UserLocationController
import javax.inject.Inject

class LocationUpdaterBootReceiver : InjectingBroadcastReceiver() {

    @Inject
    lateinit var userLocationController: UserLocationController

    override fun onReceive(context: Context, intent: Intent) {
        // Called first; userLocationController is lateinit and must be set before use.
        super.onReceive(context, intent)

        // Every received broadcast schedules the user location updates again.
        userLocationController.scheduleUpdates()
    }
}
