/*
 * The screen writes input and then calls submit. submit validates locally, sends through
 * SendNotificationReport on the IO scheduler and answers on the main thread with onReportSent or
 * showValidationError through the EventChannel. Each send is added to a CompositeDisposable that
 * onCleared disposes, so a result arriving after the screen is gone is dropped.
 */
package notificationreport

import androidx.lifecycle.ViewModel
import app.logging.AppLogger
import app.notifications.SendNotificationReport
import app.util.EventChannel
import app.util.EventSource
import app.util.observeOnMain
import app.util.subscribeOnIO
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import reportdata.NotificationReportData

/**
 * Feedback on a notification that did not arrive as expected: the user's text (1 to 400
 * characters) goes with the notification's id to the notification service as "user-not-received".
 */
class NotificationReportViewModel(
    private val sendReport: SendNotificationReport,
    private val data: NotificationReportData,
) : ViewModel() {

    var input: String = ""

    private val eventChannel = EventChannel<NotificationReportListener>()
    val events: EventSource<NotificationReportListener> = eventChannel

    private val disposables = CompositeDisposable()

    fun submit() {
        // Trimming first makes whitespace-only input count as empty. The length limit also applies
        // to the trimmed text, so 400 characters with surrounding spaces still pass.
        val text = input.trim()
        val notificationUuid = data.notificationUuid
        // For example, 401 characters, or a report opened without a notification id, shows the
        // validation error and sends nothing.
        if (text.isEmpty() || text.length > MAX_LENGTH || notificationUuid == null) {
            eventChannel.dispatchEvent { showValidationError() }
            return
        }
        // Nothing stops a second submit while a send is running; each call sends and reports on
        // its own.
        sendReport.send(notificationUuid, text)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(
                { eventChannel.dispatchEvent { onReportSent() } },
                { error ->
                    AppLogger.logError(error, "Sending the notification feedback failed")
                    // A send failure dispatches the same callback as invalid input, after logging
                    // the error.
                    eventChannel.dispatchEvent { showValidationError() }
                },
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        /**
         * Public, so the screen can use the same limit as submit.
         */
        const val MAX_LENGTH = 400
    }
}
