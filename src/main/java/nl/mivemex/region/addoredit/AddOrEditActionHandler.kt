/*
 * Turns subject events into activity outcomes: Finished closes the activity, and OpenLocation
 * returns the location name and location to the caller as an OK result, then closes.
 */
package nl.mivemex.region.addoredit

import android.app.Activity
import android.content.Intent
import app.subject.SubjectEvent

class AddOrEditActionHandler(private val activity: Activity) {

    private fun returnLocation(event: SubjectEvent.OpenLocation) {
        Intent().also { result ->
            result.putExtra("LOCATION_NAME_EXTRA_KEY", event.locationName)
            result.putExtra("LOCATION_EXTRA_KEY", event.location)
            // The result is set before finish so the caller receives it.
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }
    }

    fun handleEvent(event: SubjectEvent) {
        when (event) {
            is SubjectEvent.Finished -> activity.finish()
            is SubjectEvent.OpenLocation -> returnLocation(event)
        }
    }
}
