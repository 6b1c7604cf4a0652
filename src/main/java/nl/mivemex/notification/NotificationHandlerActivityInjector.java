package nl.mivemex.notification;

/**
 * The object returned by generatedComponent() must implement this, because HiltNotificationHandlerActivity.inject() casts
 * to it.
 */
public interface NotificationHandlerActivityInjector {
    void injectNotificationHandlerActivity(NotificationHandlerActivity notificationHandlerActivity);
}
