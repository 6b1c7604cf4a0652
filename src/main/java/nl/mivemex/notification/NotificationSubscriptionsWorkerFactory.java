package nl.mivemex.notification;

import app.notifications.SynchronizeNotificationSubscriptions;

import migration.domain.IsMigrationCompleted;

import notification.client.SubscriptionsProvider;

/**
 * Holds providers, not values. Each call to a() calls get() again, so every worker instance
 * receives whatever the providers yield at that moment.
 */
public final class NotificationSubscriptionsWorkerFactory implements dagger.MembersInjector<NotificationSubscriptionsUpdateWorker> {
    public NotificationSubscriptionsWorkerFactory(javax.inject.Provider<SubscriptionsProvider> subscriptionsProvider, javax.inject.Provider<IsMigrationCompleted> notificationsProvider, javax.inject.Provider<SynchronizeNotificationSubscriptions> workerProvider) {
        this.subscriptionsProvider = subscriptionsProvider;
        this.notificationsProvider = notificationsProvider;
        this.workerProvider = workerProvider;
    }

    /**
     * Same as the constructor, but typed as the interface.
     */
    public static dagger.MembersInjector<NotificationSubscriptionsUpdateWorker> create(javax.inject.Provider<SubscriptionsProvider> subscriptionsProvider, javax.inject.Provider<IsMigrationCompleted> notificationsProvider, javax.inject.Provider<SynchronizeNotificationSubscriptions> workerProvider) {
        return new NotificationSubscriptionsWorkerFactory(subscriptionsProvider, notificationsProvider, workerProvider);
    }

    public static void injectSubscriptions(NotificationSubscriptionsUpdateWorker instance, SubscriptionsProvider notifications) {
        instance.notifications = notifications;
    }

    /**
     * Despite the setter's name, this sets isMigrationCompleted from an IsMigrationCompleted.
     */
    public static void injectNotifications(NotificationSubscriptionsUpdateWorker instance, IsMigrationCompleted migrationCompletion) {
        instance.isMigrationCompleted = migrationCompletion;
    }

    public static void injectWorkerDependency(NotificationSubscriptionsUpdateWorker instance, SynchronizeNotificationSubscriptions synchronizeNotificationSubscriptions) {
        instance.synchronizeNotificationSubscriptions = synchronizeNotificationSubscriptions;
    }

    /**
     * Sets all three fields in a fixed order. If a provider's get() throws, the fields after it
     * stay unset.
     */
    @Override
    public void injectMembers(NotificationSubscriptionsUpdateWorker instance) {
        injectSubscriptions(instance, subscriptionsProvider.get());
        injectNotifications(instance, notificationsProvider.get());
        injectWorkerDependency(instance, workerProvider.get());
    }

    private final javax.inject.Provider<IsMigrationCompleted> notificationsProvider;
    private final javax.inject.Provider<SubscriptionsProvider> subscriptionsProvider;
    private final javax.inject.Provider<SynchronizeNotificationSubscriptions> workerProvider;
}
