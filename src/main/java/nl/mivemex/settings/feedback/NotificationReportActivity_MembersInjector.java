/*
 * Assigns the given ViewModelProvider.Factory to a NotificationReportActivity's viewModelFactory
 * field, with no null check.
 */
package nl.mivemex.settings.feedback;

import androidx.lifecycle.ViewModelProvider;

public final class NotificationReportActivity_MembersInjector {
    public static void injectViewModelFactory(NotificationReportActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
