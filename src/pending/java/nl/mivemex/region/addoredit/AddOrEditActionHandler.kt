package nl.mivemex.region.addoredit

import android.app.Activity
import android.content.Intent
import app.subject.AddOrEditAction

class AddOrEditActionHandler(private val activity: Activity) {

    private fun returnLocation(action: AddOrEditAction.ReturnLocation) {
        Intent().also { result ->
            result.putExtra("LOCATION_NAME_EXTRA_KEY", action.locationName)
            result.putExtra("LOCATION_EXTRA_KEY", action.location)
            // The result must be set before finish() so the caller receives RESULT_OK with the
            // name and location extras.
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }
    }

    fun handleAction(action: AddOrEditAction) {
        when (action) {
            is AddOrEditAction.Cancel -> activity.finish()
            is AddOrEditAction.ReturnLocation -> returnLocation(action)
        }
    }
}
