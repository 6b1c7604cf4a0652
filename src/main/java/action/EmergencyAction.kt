/*
 * Enumerates the events ActionViewModel emits; its one value requests an emergency call.
 */
package action

enum class EmergencyAction {
    OPEN_EMERGENCY_CALL
}
