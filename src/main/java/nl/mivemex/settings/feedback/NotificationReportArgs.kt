/*
 * Builds NotificationReportData from the starting activity's intent, taking the notification UUID
 * extra, which is null when absent.
 */
package nl.mivemex.settings.feedback

import android.app.Activity
import reportdata.NotificationReportData

interface NotificationReportArgs {

    companion object {

        fun fromActivity(activity: Activity): NotificationReportData = with(activity.intent) {
            NotificationReportData(
                    notificationUuid = getStringExtra("NotificationUuid")
            )
        }
    }
}
