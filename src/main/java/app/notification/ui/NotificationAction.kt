/*
 * Enumerates the available notification actions; the only constant here is OPEN_LINK_ACCOUNT.
 */
package app.notification.ui

enum class NotificationAction {
    OPEN_LINK_ACCOUNT;
}
