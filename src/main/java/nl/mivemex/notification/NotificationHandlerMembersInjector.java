/*
 * Static setters that write a NotificationHandlerActivity's navigator, notification tracker and
 * ViewModel factory fields directly. Each call replaces the field's previous value with the
 * argument, without checking it; the navigator field takes an ActionNavigator.
 */
package nl.mivemex.notification;

import androidx.lifecycle.ViewModelProvider;

import app.notifications.ui.NotificationAnalytics;

public final class NotificationHandlerMembersInjector {
    public static void injectNavigator(NotificationHandlerActivity instance, ActionNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectNotificationTracker(NotificationHandlerActivity instance, NotificationAnalytics notificationTracker) {
        instance.notificationTracker = notificationTracker;
    }

    public static void injectViewModelFactory(NotificationHandlerActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
