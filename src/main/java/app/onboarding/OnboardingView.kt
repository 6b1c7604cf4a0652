/*
 * Lists what the presenter can ask of the screen: showing onboarding steps, opening settings and
 * requesting permissions.
 */
package app.onboarding

interface OnboardingView {
    fun showStartScreen()
    fun showLocationScreen()
    fun showBackgroundScreen()
    fun openLocationSettings()
    fun requestLocationPermission()
    fun requestBackgroundPermission()
    fun openBackgroundSettings()
}
