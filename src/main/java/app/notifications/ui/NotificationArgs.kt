package app.notifications.ui

/**
 * What a tapped notification's intent carries (the same data IntentActionReader reads as
 * NotificationIntentData and the component provides as NotificationDependency): the alert's action
 * id, if any, and whether the tap was the notification's call button. The call button's intent
 * also carries the action id; the call wins ([isLoading] is checked first).
 */
class NotificationArgs(val actionId: Long?, private val openEmergencyCall: Boolean) {
    fun isLoading(): Boolean = openEmergencyCall
}
