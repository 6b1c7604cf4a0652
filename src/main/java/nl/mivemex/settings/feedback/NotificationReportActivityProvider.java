/*
 * Static Dagger provider method that builds the feedback screen's NotificationReportData from its
 * activity. If fromActivity returns null, checkNotNullFromProvides throws instead of injecting
 * null.
 */
package nl.mivemex.settings.feedback;

import dagger.internal.Preconditions;

import android.app.Activity;

import reportdata.NotificationReportData;

public final class NotificationReportActivityProvider {
    /**
     * Returns what NotificationReportArgs.fromActivity supplies for the activity, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static NotificationReportData provideNotificationReportData(Activity activity) {
        return Preconditions.checkNotNullFromProvides(NotificationReportArgs.Companion.fromActivity(activity));
    }
}
