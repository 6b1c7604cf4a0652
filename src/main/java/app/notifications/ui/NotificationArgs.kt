/*
 * Plain holder in which actionId may be null; the call flag is private and can be read only
 * through isEmergencyCall.
 */
package app.notifications.ui

/**
 * What a tapped notification's intent carries (IntentActionReader reads it): the alert's action
 * id, if any, and whether the tap was the notification's call button. The call button's intent
 * also carries the action id; the call wins ([isEmergencyCall] is checked first).
 */
class NotificationArgs(val actionId: Long?, private val openEmergencyCall: Boolean) {
    fun isEmergencyCall(): Boolean = openEmergencyCall
}
