package nl.mivemex.notification;

import app.notifications.SynchronizeNotificationSubscriptions;

import migration.domain.IsMigrationRequired;

import notification.client.SubscriptionsProvider;

/**
 * Holds providers, not values. Each call to a() calls get() again, so every worker instance
 * receives whatever the providers yield at that moment.
 */
public final class NotificationSubscriptionsWorkerFactory implements K6.a_2<NotificationSubscriptionsUpdateWorker> {
    public NotificationSubscriptionsWorkerFactory(w7.a_2<SubscriptionsProvider> subscriptionsProvider, w7.a_2<IsMigrationRequired> notificationsProvider, w7.a_2<SynchronizeNotificationSubscriptions> workerProvider) {
        this.subscriptionsProvider = subscriptionsProvider;
        this.notificationsProvider = notificationsProvider;
        this.workerProvider = workerProvider;
    }

    /**
     * Same as the constructor, but typed as the interface.
     */
    public static K6.a_2<NotificationSubscriptionsUpdateWorker> create(w7.a_2<SubscriptionsProvider> subscriptionsProvider, w7.a_2<IsMigrationRequired> notificationsProvider, w7.a_2<SynchronizeNotificationSubscriptions> workerProvider) {
        return new NotificationSubscriptionsWorkerFactory(subscriptionsProvider, notificationsProvider, workerProvider);
    }

    public static void injectSubscriptions(NotificationSubscriptionsUpdateWorker instance, SubscriptionsProvider notifications) {
        instance.notifications = notifications;
    }

    /**
     * Despite the setter's name, this sets migrationCompletion from an IsMigrationRequired.
     */
    public static void injectNotifications(NotificationSubscriptionsUpdateWorker instance, IsMigrationRequired migrationCompletion) {
        instance.migrationCompletion = migrationCompletion;
    }

    public static void injectWorkerDependency(NotificationSubscriptionsUpdateWorker instance, SynchronizeNotificationSubscriptions synchronizeNotificationSubscriptions) {
        instance.synchronizeNotificationSubscriptions = synchronizeNotificationSubscriptions;
    }

    /**
     * Sets all three fields in a fixed order. If a provider's get() throws, the fields after it
     * stay unset.
     */
    @Override
    public void a(NotificationSubscriptionsUpdateWorker instance) {
        injectSubscriptions(instance, subscriptionsProvider.get());
        injectNotifications(instance, notificationsProvider.get());
        injectWorkerDependency(instance, workerProvider.get());
    }

    private final w7.a_2<IsMigrationRequired> notificationsProvider;
    private final w7.a_2<SubscriptionsProvider> subscriptionsProvider;
    private final w7.a_2<SynchronizeNotificationSubscriptions> workerProvider;
}
