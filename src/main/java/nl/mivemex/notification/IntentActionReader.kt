package nl.mivemex.notification

import app.notifications.ui.NotificationArgs
import android.app.Activity
import app.androidext.getLongExtraOrNull

internal interface IntentActionReader {
    companion object {
        fun readActionFromIntent(activity: Activity): NotificationArgs {
            // A missing "ExtraActionId" gives a null actionId. A missing call flag reads as false.
            val actionId = activity.intent.getLongExtraOrNull("ExtraActionId")
            val openEmergencyCall =
                activity.intent.getBooleanExtra("ExtraOpenEmergencyCall", false)
            return NotificationArgs(
                actionId,
                openEmergencyCall,
            )
        }
    }
}
