package nl.mivemex.region.addoredit

import android.app.Activity
import android.content.Intent
import app.subject.SubjectEvent

class AddOrEditActionHandler(private val activity: Activity) {

    private fun returnLocation(action: SubjectEvent.OpenLocation) {
        Intent().also { result ->
            result.putExtra("LOCATION_NAME_EXTRA_KEY", action.locationName)
            result.putExtra("LOCATION_EXTRA_KEY", action.location)
            // The result must be set before finish() so the caller receives RESULT_OK with the
            // name and location extras.
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }
    }

    fun handleAction(action: SubjectEvent) {
        when (action) {
            is SubjectEvent.Finished -> activity.finish()
            is SubjectEvent.OpenLocation -> returnLocation(action)
        }
    }
}
