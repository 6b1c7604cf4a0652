package nl.mivemex.notification;

/**
 * The object returned by k() must implement this, because NotificationBaseService.inject() casts
 * to it.
 */
public interface NotificationMessagingInjector {
    void injectService(NotificationMessagingService notificationMessagingService);
}
