package nl.mivemex.notification;

/**
 * The object returned by generatedComponent() must implement this, because NotificationBaseActivity.inject() casts
 * to it.
 */
public interface NotificationHandlerInjector {
    void injectNotificationHandlerActivity(NotificationHandlerActivity notificationHandlerActivity);
}
