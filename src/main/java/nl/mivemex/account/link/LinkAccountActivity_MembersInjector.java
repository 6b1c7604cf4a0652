/*
 * Assigns injected dependencies directly to LinkAccountActivity's fields, with one static method
 * per field. Each call overwrites whatever the field held before. The fields must be reachable
 * from this package for these assignments to compile.
 */
package nl.mivemex.account.link;

import app.accountlink.AccountLinkPresenter;
import app.accountlink.LinkAccountAnalytics;

import app.notifications.ui.NotificationAnalytics;

public final class LinkAccountActivity_MembersInjector {
  public static void injectLinkAccountTracker(LinkAccountActivity instance, LinkAccountAnalytics linkAccountTracker) {
    instance.linkAccountTracker = linkAccountTracker;
  }

  public static void injectNotificationTracker(LinkAccountActivity instance, NotificationAnalytics notificationTracker) {
    instance.notificationTracker = notificationTracker;
  }

  public static void injectPresenter(LinkAccountActivity instance, AccountLinkPresenter presenter) {
    instance.presenter = presenter;
  }
}
