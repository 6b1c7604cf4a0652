/*
 * Callbacks the view model dispatches through its EventChannel; neither takes arguments.
 */
package notificationreport

/** What the feedback screen does on the view model's events. */
interface NotificationReportListener {
    fun onReportSent()
    fun showValidationError()
}
