/*
 * Exposes the device status as LiveData and sends two event streams, one asking the view to open
 * settings and one for status dialogs. The status subscription starts only when `status` is first
 * read. `sendTestNotification` starts a 30-second countdown as soon as it subscribes. A matching
 * `onNotificationResult` or a send error ends the countdown early, and a countdown that runs out
 * fires `showCountdownFinished`. `onCleared` clears the Rx subscriptions.
 */
package devicestatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import serialjob.SerialJob
import app.androidext.launchCatchingOnIO
import app.device.DeviceStatus
import app.device.DeviceStatusObserver
import app.device.StringProvider
import app.logging.AppLogger
import app.notifications.SendTestNotification
import app.util.EventChannel
import app.util.EventSource
import app.util.observeOnMain
import app.util.subscribeOnIO
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class DeviceStatusViewModel constructor(
  private val observeDeviceStatus: DeviceStatusObserver,
  private val sendTestNotification: SendTestNotification,
  private val textProvider: StringProvider
) : ViewModel() {

  private val statusLiveData = MutableLiveData<DeviceStatus>()

  /**
   * Reading `status` from several observers subscribes once, because the lazy block runs only on
   * its first access.
   */
  private val statusLazy = lazy {
    subscribeDeviceStatus()
    statusLiveData
  }

  val status: LiveData<DeviceStatus>
    get() = statusLazy.value

  private val mutableCountdown = MutableLiveData<Long>()
  val countdown: LiveData<Long> = mutableCountdown

  private val eventChannel = EventChannel<DeviceEventListener>()
  val deviceEvents : EventSource<DeviceEventListener> = eventChannel

  private val statusEvents = EventChannel<DeviceStatusListener>()
  val statusEventsView: EventSource<DeviceStatusListener> = statusEvents

  /**
   * Until setReceivedNotificationId is called, only a result of -1 would match.
   */
  private var receivedNotificationId: Int = -1
  /**
   * Set only when a send succeeds; until then `requestReportProblem` passes null.
   */
  private var lastTestNotificationUuid: String? = null

  /**
   * `endCountdown` cancels the running countdown through this job.
   */
  private val countdownJob = SerialJob()

  private val disposables = CompositeDisposable()

  private fun startCountdown() {
    // Publishes the remaining seconds once per second until the countdown runs out.
    this.launchCatchingOnIO(countdownJob, ::handleCountdownError) {
      // Trace: 30 becomes 29 and 29 is posted before the first one-second delay, so 29 down to 0
      // are posted over about 30 seconds.
      var timeLeft = TEST_NOTIFICATION_COUNTDOWN
      while (timeLeft > 0) {
        timeLeft -= COUNTDOWN_TICK
        mutableCountdown.postValue(timeLeft / COUNTDOWN_TICK)
        delay(TimeUnit.SECONDS.toMillis(COUNTDOWN_TICK))
      }

      // The check passes only when the countdown is a whole multiple of the tick; a cancel from
      // `endCountdown` stops the loop at `delay` and never reaches here.
      if (timeLeft == 0L) {
        statusEvents.dispatchEvent { showCountdownFinished() }
      }
    }
  }

  private fun subscribeDeviceStatus() {
    // An error is only logged; the stream ends and `status` keeps its last posted value.
    observeDeviceStatus
        .observeStatus()
        .subscribeOnIO()
        .observeOnMain()
        .subscribeBy(
            onError = { AppLogger.logger.e(it) },
            onNext = { status -> statusLiveData.postValue(status) }
        )
        .addTo(disposables)
  }

  fun requestBatteryOptimizationExemption() {
    eventChannel.dispatchEvent { showBatteryOptimizationRequest() }
  }

  fun requestBatterySaverSettings() {
    eventChannel.dispatchEvent { showBatterySaverSettings()  }
  }

  fun requestDoNotDisturbSettings() {
    eventChannel.dispatchEvent { showDoNotDisturbSettings() }
  }

  fun requestLocationPermissionSettings() {
    eventChannel.dispatchEvent { showLocationPermissionSettings() }
  }

  fun requestNotificationSettings() {
    eventChannel.dispatchEvent { showNotificationSettings() }
  }

  /**
   * Opens the same notification settings as `requestNotificationSettings`.
   */
  fun requestChannelSettings() {
    eventChannel.dispatchEvent { showNotificationSettings() }
  }

  fun requestWirelessSettings() {
    eventChannel.dispatchEvent { showWirelessSettings() }
  }

  fun requestPlayServices() {
    eventChannel.dispatchEvent { showPlayServicesInStore() }
  }

  fun requestSecondaryInfo() {
    statusEvents.dispatchEvent { showSecondaryInfo() }
  }

  fun requestTertiaryInfo() {
    statusEvents.dispatchEvent { showTertiaryInfo() }
  }

  fun requestQuaternaryInfo() {
    statusEvents.dispatchEvent { showQuaternaryInfo() }
  }

  fun sendTestNotification() {
    sendTestNotification
      .send(
        textProvider.getTitle(),
        textProvider.getMessage(),
        "nl-NL",
        System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(TEST_NOTIFICATION_COUNTDOWN),
        "release"
      )
      .observeOnMain()
      .subscribeOnIO()
      .doOnSubscribe {
        // The countdown starts on subscribe, before the send answers, so it also covers the send
        // itself.
        startCountdown()
      }
      .subscribeBy(
          onSuccess = { notificationUuid ->
            lastTestNotificationUuid = notificationUuid
            statusEvents.dispatchEvent { showTestNotificationSent() }
          },
          onError = { e ->
            endCountdown()
            statusEvents.dispatchEvent { showLoadError() }
            AppLogger.logger.e(e)
          }
      )
      .addTo(disposables)
  }

  /**
   * The value `onNotificationResult` compares incoming results against.
   */
  fun setReceivedNotificationId(id: Int) {
    this.receivedNotificationId = id
  }

  /**
   * The feedback names the last test notification by the id its send answered with.
   */
  fun requestReportProblem() {
    statusEvents.dispatchEvent { showReportProblem(lastTestNotificationUuid) }
  }

  fun requestSuccessDialog() {
    statusEvents.dispatchEvent { showTestNotificationReceived() }
  }

  fun onNotificationResult(integer: Int?) {
    // A null result is ignored.
    integer?.let { requestId ->
      if (requestId == receivedNotificationId) {
        statusEvents.dispatchEvent { showTestNotificationReceived() }
        // Ending here cancels the countdown, so `showCountdownFinished` does not follow a received
        // notification.
        endCountdown()
      }
    }
  }

  override fun onCleared() {
    // `clear` disposes every subscription added here, including the status stream and pending
    // sends.
    disposables.clear()
    super.onCleared()
  }

  fun requestPrimaryInfo() {
    statusEvents.dispatchEvent { showPrimaryInfo() }
  }

  fun requestBackgroundLocationSettings() {
    // Shares the location permission event with `requestLocationPermissionSettings`.
    eventChannel.dispatchEvent { showLocationPermissionSettings() }
  }

  /**
   * Called for failures inside the countdown coroutine; shows the same load error as a failed
   * send.
   */
  private fun handleCountdownError(e: Throwable) {
    AppLogger.logger.logError(e, "Starting countdown failed")
    statusEvents.dispatchEvent { showLoadError() }
  }

  fun requestBackgroundRestrictionSettings() {
    eventChannel.dispatchEvent { showBackgroundRestrictionSettings() }
  }

  private fun endCountdown() {
    countdownJob.cancel()
    // Posting 0 resets the shown countdown after a cancel.
    mutableCountdown.postValue(0)
  }

  companion object {
    /**
     * `toSeconds` on SECONDS returns its input, so these are 30 and 1.
     */
    private val TEST_NOTIFICATION_COUNTDOWN = TimeUnit.SECONDS.toSeconds(30)
    private val COUNTDOWN_TICK = TimeUnit.SECONDS.toSeconds(1)
  }
}
