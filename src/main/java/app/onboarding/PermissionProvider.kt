/*
 * Answers whether the location and background permissions are held, for the presenter's branching.
 */
package app.onboarding

interface PermissionProvider {
    fun hasLocationPermission(): Boolean
    fun hasBackgroundPermission(): Boolean
}
