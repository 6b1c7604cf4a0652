package nl.mivemex.notification;

/**
 * The object returned by k() must implement this, because NotificationBaseActivity.inject() casts
 * to it.
 */
public interface NotificationHandlerInjector {
    void injectActivity(NotificationHandlerActivity notificationHandlerActivity);
}
