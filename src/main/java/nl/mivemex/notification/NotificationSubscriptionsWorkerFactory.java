/*
 * Sets the three dependencies of a NotificationSubscriptionsUpdateWorker, either through static
 * per-field setters or through injectMembers. injectMembers pulls one value from each stored
 * provider and passes it to the matching setter. create builds an instance from the same three
 * providers as the constructor.
 */
package nl.mivemex.notification;

import app.notifications.SynchronizeNotificationSubscriptions;

import migration.domain.IsMigrationCompleted;

import notification.client.SubscriptionsProvider;

/**
 * Holds providers, not values. Each call to injectMembers() calls get() again, so every worker instance
 * receives whatever the providers yield at that moment.
 */
public final class NotificationSubscriptionsWorkerFactory implements dagger.MembersInjector<NotificationSubscriptionsUpdateWorker> {
    /**
     * Stores the providers as given; none is called here, so nothing is resolved until
     * injectMembers runs.
     */
    public NotificationSubscriptionsWorkerFactory(javax.inject.Provider<SubscriptionsProvider> subscriptionsProvider, javax.inject.Provider<IsMigrationCompleted> isMigrationCompletedProvider, javax.inject.Provider<SynchronizeNotificationSubscriptions> synchronizeNotificationSubscriptionsProvider) {
        this.subscriptionsProvider = subscriptionsProvider;
        this.isMigrationCompletedProvider = isMigrationCompletedProvider;
        this.synchronizeNotificationSubscriptionsProvider = synchronizeNotificationSubscriptionsProvider;
    }

    /**
     * Static factory that does the same as the constructor but returns the instance typed as
     * MembersInjector.
     */
    public static dagger.MembersInjector<NotificationSubscriptionsUpdateWorker> create(javax.inject.Provider<SubscriptionsProvider> subscriptionsProvider, javax.inject.Provider<IsMigrationCompleted> isMigrationCompletedProvider, javax.inject.Provider<SynchronizeNotificationSubscriptions> synchronizeNotificationSubscriptionsProvider) {
        return new NotificationSubscriptionsWorkerFactory(subscriptionsProvider, isMigrationCompletedProvider, synchronizeNotificationSubscriptionsProvider);
    }

    /**
     * Static setters write straight into the worker's fields and work without a factory instance;
     * a second call overwrites the earlier value.
     */
    public static void injectSubscriptionsProvider(NotificationSubscriptionsUpdateWorker instance, SubscriptionsProvider subscriptionsProvider) {
        instance.subscriptionsProvider = subscriptionsProvider;
    }

    public static void injectIsMigrationCompleted(NotificationSubscriptionsUpdateWorker instance, IsMigrationCompleted isMigrationCompleted) {
        instance.isMigrationCompleted = isMigrationCompleted;
    }

    public static void injectSynchronizeNotificationSubscriptions(NotificationSubscriptionsUpdateWorker instance, SynchronizeNotificationSubscriptions synchronizeNotificationSubscriptions) {
        instance.synchronizeNotificationSubscriptions = synchronizeNotificationSubscriptions;
    }

    @Override
    public void injectMembers(NotificationSubscriptionsUpdateWorker instance) {
        // Fields are set in this order. If a provider's get() throws, the fields set before it
        // stay set and the later ones are untouched. Example: a failing
        // isMigrationCompletedProvider leaves subscriptionsProvider set but
        // synchronizeNotificationSubscriptions unset.
        injectSubscriptionsProvider(instance, subscriptionsProvider.get());
        injectIsMigrationCompleted(instance, isMigrationCompletedProvider.get());
        injectSynchronizeNotificationSubscriptions(instance, synchronizeNotificationSubscriptionsProvider.get());
    }

    /**
     * Assigned once in the constructor and never replaced.
     */
    private final javax.inject.Provider<IsMigrationCompleted> isMigrationCompletedProvider;
    private final javax.inject.Provider<SubscriptionsProvider> subscriptionsProvider;
    private final javax.inject.Provider<SynchronizeNotificationSubscriptions> synchronizeNotificationSubscriptionsProvider;
}
