/*
 * Three mutually exclusive states that callers switch on to choose location behaviour.
 */
package location

/**
 * Whether the user's location can be used: the location setting is on and the permission granted.
 */
enum class LocationState {
    ENABLED,
    DISABLED,
    PERMISSION_DENIED
}
