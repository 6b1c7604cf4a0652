package nl.mivemex.notification;

/**
 * The object returned by generatedComponent() must implement this, because HiltNotificationMessagingService.inject() casts
 * to it.
 */
public interface NotificationMessagingServiceInjector {
    void injectNotificationMessagingService(NotificationMessagingService notificationMessagingService);
}
