/*
 * Defines the callbacks a screen forwards to the onboarding flow: start, set and skip taps, and
 * the permission results.
 */
package app.onboarding

interface OnboardingPresenter {
    fun start()
    fun onStartTap()
    fun onLocationSetTap()
    fun onBackgroundSetTap()
    fun onLocationSkipTap()
    fun onBackgroundSkipTap()
    fun onLocationPermissionResult(granted: Boolean)
    fun onBackgroundFlowStarted()
    fun onBackgroundLocationResult(granted: Boolean)
    fun onBackgroundPermissionResult(granted: Boolean)
    fun onBackgroundSkip()
}
