package nl.mivemex.notification;

import migration.domain.IsMigrationCompleted;

import app.notifications.ui.NotificationAnalytics;

/**
 * These setters write the service's fields directly, so the fields must stay visible within this
 * package.
 */
public final class NotificationMessagingMembersInjector {
    public static void injectMigrationCompletion(NotificationMessagingService instance, IsMigrationCompleted migrationCompletion) {
        instance.migrationCompletion = migrationCompletion;
    }

    public static void injectNotificationTracer(NotificationMessagingService instance, NotificationAnalytics notificationTracer) {
        instance.notificationTracker = notificationTracer;
    }
}
