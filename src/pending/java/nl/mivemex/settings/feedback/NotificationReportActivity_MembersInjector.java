package nl.mivemex.settings.feedback;

import androidx.lifecycle.b0_2;

/**
 * Sets viewModelFactory, which must stay visible to this package.
 */
public final class NotificationReportActivity_MembersInjector implements K6.a_2<NotificationReportActivity> {
    public static void injectDefaultViewModelFactory(NotificationReportActivity instance, b0_2.c_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
