package nl.mivemex.notification;

import migration.domain.IsMigrationRequired;

import app.notifications.ui.NotificationAnalytics;

/**
 * These setters write the service's fields directly, so the fields must stay visible within this
 * package.
 */
public final class NotificationMessagingMembersInjector implements K6.a_2<NotificationMessagingService> {
    public static void injectMigrationCompletion(NotificationMessagingService instance, IsMigrationRequired migrationCompletion) {
        instance.migrationCompletion = migrationCompletion;
    }

    public static void injectNotificationTracer(NotificationMessagingService instance, NotificationAnalytics notificationTracer) {
        instance.notificationTracer = notificationTracer;
    }
}
