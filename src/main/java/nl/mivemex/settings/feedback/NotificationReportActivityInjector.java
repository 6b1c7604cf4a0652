package nl.mivemex.settings.feedback;

/**
 * BaseNotificationReportActivity.inject casts generatedComponent() to this type and calls injectNotificationReportActivity once.
 */
public interface NotificationReportActivityInjector {
  public abstract void injectNotificationReportActivity(nl.mivemex.settings.feedback.NotificationReportActivity notificationReportActivity);
}
