/*
 * Static setters that write a NotificationMessagingService's migration check and notification
 * tracker fields directly. Each call replaces the field's value with the argument, without
 * checking it.
 */
package nl.mivemex.notification;

import migration.domain.IsMigrationCompleted;

import app.notifications.ui.NotificationAnalytics;

public final class NotificationMessagingMembersInjector {
    public static void injectIsMigrationCompleted(NotificationMessagingService instance, IsMigrationCompleted isMigrationCompleted) {
        instance.isMigrationCompleted = isMigrationCompleted;
    }

    public static void injectNotificationTracker(NotificationMessagingService instance, NotificationAnalytics notificationTracker) {
        instance.notificationTracker = notificationTracker;
    }
}
