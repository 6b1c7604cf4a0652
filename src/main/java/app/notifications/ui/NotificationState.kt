package app.notifications.ui

import app.action.Action
import app.geo.Area

/**
 * What the screen a notification opens goes on to (ActionNavigator turns each into navigation).
 */
sealed class NotificationState {
    /** The call button was tapped: dial the emergency number. */
    object CallEmergency : NotificationState()

    /** An alert was tapped: its action's details, with the nearest subscribed area if any. */
    data class OpenAction(val action: Action, val area: Area?) : NotificationState()

    /** The test notification was tapped: main, which opens the device status. */
    object OpenMain : NotificationState()
}
