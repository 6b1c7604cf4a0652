package app.push.status

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A class that manages push notification status and notifies registered listeners when the status updates.
 *
 * @param initialValue The initial push notification status.
 * @param listenerDispatcher The dispatcher used for listener events. Defaults to [Dispatchers.Main].
 */
class PushNotificationStatusObserver @JvmOverloads constructor(
    initialValue: PushNotificationStatus,
    listenerDispatcher: MainCoroutineDispatcher = Dispatchers.Main
) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the whole scope.
     */
    private val scope = CoroutineScope(listenerDispatcher + SupervisorJob())

    private var emitted = false
    /**
     * StateFlow drops a value equal to the current one, so repeating the same status never
     * notifies listeners.
     */
    private val stateFlow = MutableStateFlow(initialValue)
    val readableStatus: StateFlow<PushNotificationStatus> = stateFlow
    /**
     * Copy-on-write lets listeners be added or removed while a notification is iterating.
     */
    val listeners: MutableList<PushNotificationStatusListener> = CopyOnWriteArrayList()

    init {
        scope.launch {
            // Listeners are skipped only while the status still equals the initial value and nothing was emitted yet
            readableStatus.collect { value ->
                if (emitted || value != initialValue) {
                    listeners.forEach { it.onPushStatusUpdated(value) }
                    // After the first notification, every later distinct value is delivered, even
                    // a return to the initial value.
                    emitted = true
                }
            }
        }
    }

    /**
     * Updates the current push notification status.
     *
     * @param status The new push notification status.
     */
    fun updateStatus(status: PushNotificationStatus) {
        stateFlow.value = status
    }
}
