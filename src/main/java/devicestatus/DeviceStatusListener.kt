package devicestatus

/**
 * Receives one-off status events from DeviceStatusViewModel.statusEventsView.
 */
interface DeviceStatusListener {

  fun showOfflineWarning()

  fun showStatusOk()

  fun showStatusError()

  fun showStatusRetry()

  fun showLoadError()

  fun showNameSaved()

  fun showCountdownFinished()

  fun showRequestPending()

  fun showReportProblem(notificationUuid: String?)
}
