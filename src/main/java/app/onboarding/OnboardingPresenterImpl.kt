/*
 * Drives the onboarding screens. Each tap or permission result is first reported to the tracker,
 * then shows the next screen, opens settings, requests a permission or finishes. Skips and
 * location results pass through continueOnboarding, which asks the permission provider whether to
 * request background permission or to finish. Finishing goes only through completeOnboarding,
 * which records completion and migration status before handing control to the navigator.
 */
package app.onboarding

import migration.domain.SetMigrationStatus
import app.onboarding.domain.SetOnboardingCompleted
import app.user.state.UserState

class OnboardingPresenterImpl(
    private val view: OnboardingView,
    private val navigator: OnboardingNavigator,
    private val setOnboardingCompleted: SetOnboardingCompleted,
    private val permissionProvider: PermissionProvider,
    private val tracker: OnboardingTracker,
    private val setMigrationStatus: SetMigrationStatus
) : OnboardingPresenter {

    override fun start() {
        view.showStartScreen()
    }

    override fun onStartTap() {
        tracker.trackStartTap()
        view.showLocationScreen()
    }

    override fun onLocationSetTap() {
        tracker.trackLocationSetTap()
        view.openLocationSettings()
    }

    override fun onBackgroundSetTap() {
        tracker.trackBackgroundLocationSetTap()
        view.openBackgroundSettings()
    }

    override fun onLocationSkipTap() {
        tracker.trackLocationSkip()
        continueOnboarding()
    }

    override fun onBackgroundSkipTap() {
        tracker.trackBackgroundLocationSkip()
        continueOnboarding()
    }

    override fun onLocationPermissionResult(granted: Boolean) {
        tracker.trackBackgroundLocationPermission(granted)
        continueOnboarding()
    }

    override fun onBackgroundFlowStarted() {
        view.showBackgroundScreen()
    }

    /**
     * A denied result goes straight to continueOnboarding. A granted one asks for location
     * permission only when the provider reports it as held, and otherwise also continues.
     */
    override fun onBackgroundLocationResult(granted: Boolean) {
        tracker.trackLocationPermission(granted)
        if (!granted) {
            continueOnboarding()
            return
        }
        if (permissionProvider.hasLocationPermission()) {
            view.requestLocationPermission()
        } else {
            continueOnboarding()
        }
    }

    /**
     * Both this and onBackgroundSkip finish the flow whatever the granted value is.
     */
    override fun onBackgroundPermissionResult(granted: Boolean) {
        completeOnboarding()
    }

    override fun onBackgroundSkip() {
        completeOnboarding()
    }

    private fun continueOnboarding() {
        if (permissionProvider.hasBackgroundPermission()) {
            view.requestBackgroundPermission()
        } else {
            completeOnboarding()
        }
    }

    /**
     * Marks onboarding completed and sets the migration status to UserState.Completed, then calls
     * finishOnboarding.
     */
    private fun completeOnboarding() {
        setOnboardingCompleted.execute(true)
        setMigrationStatus.execute(UserState.Completed)
        navigator.finishOnboarding()
    }
}
