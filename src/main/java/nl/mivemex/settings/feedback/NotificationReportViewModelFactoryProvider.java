package nl.mivemex.settings.feedback;

import dagger.internal.Preconditions;

import android.app.Activity;

import reportdata.NotificationReportData;

public final class NotificationReportViewModelFactoryProvider {
    /**
     * Returns what NotificationReportArgs.fromActivity supplies for the activity, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static NotificationReportData provideViewModelFactory(Activity view) {
        return Preconditions.checkNotNullFromProvides(NotificationReportArgs.Companion.fromActivity(view));
    }
}
