package nl.mivemex.settings.feedback;

/**
 * BaseNotificationReportActivity.inject casts k() to this type and calls inject once.
 */
public interface NotificationReportActivityInjector {
  public abstract void inject(nl.mivemex.settings.feedback.NotificationReportActivity notificationReportActivity);
}
