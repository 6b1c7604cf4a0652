/*
 * Callbacks for status screen events: info panels, load errors, countdown finish and the test
 * notification's send, receipt and problem report.
 */
package devicestatus

interface DeviceStatusListener {

  fun showPrimaryInfo()

  fun showQuaternaryInfo()

  fun showSecondaryInfo()

  fun showTertiaryInfo()

  fun showLoadError()

  fun showTestNotificationSent()

  fun showCountdownFinished()

  fun showTestNotificationReceived()

  fun showReportProblem(notificationUuid: String?)
}
