package nl.mivemex.notification

import actions.NotificationIntentData
import android.app.Activity
import androidext.getLongExtraOrNull

internal interface IntentActionReader {
    internal companion object {
        fun readActionFromIntent(activity: Activity): NotificationIntentData {
            // A missing "ExtraActionId" gives a null alertId. A missing call flag reads as false.
            val alertId = activity.intent.getLongExtraOrNull("ExtraActionId")
            val openEmergencyCall =
                activity.intent.getBooleanExtra("ExtraOpenEmergencyCall", false)
            return NotificationIntentData(
                alertId,
                openEmergencyCall,
            )
        }
    }
}
