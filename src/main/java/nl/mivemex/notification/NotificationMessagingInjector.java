package nl.mivemex.notification;

/**
 * The object returned by generatedComponent() must implement this, because NotificationBaseService.inject() casts
 * to it.
 */
public interface NotificationMessagingInjector {
    void injectNotificationMessagingService(NotificationMessagingService notificationMessagingService);
}
