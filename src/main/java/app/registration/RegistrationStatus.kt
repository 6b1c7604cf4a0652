/*
 * Enumerates the four registration status values as named constants.
 */
package app.registration

enum class RegistrationStatus {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
