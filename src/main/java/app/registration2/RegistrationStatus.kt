/*
 * Pairs an identifier of any type with whether it is enabled.
 */
package app.registration2

data class RegistrationStatus<T>(val identifier: T, val enabled: Boolean)
