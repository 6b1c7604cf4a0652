package nl.mivemex.settings.feedback;

import W6.b_2;

import android.app.Activity;

public final class NotificationReportViewModelFactoryProvider implements b_2<report.NotificationReportViewModelFactory> {
    /**
     * Returns what NotificationReportArgs.factory supplies for the activity, passed through
     * W6.e_2.d.
     */
    public static report.NotificationReportViewModelFactory provideViewModelFactory(Activity view) {
        return W6.e_2.d(NotificationReportArgs.factory.provide(view));
    }
}
