/*
 * finishOnboarding defaults to openMainScreen, so implementers need only supply openMainScreen.
 */
package app.onboarding

/**
 * Leaves the onboarding once the presenter has stored its result.
 */
interface OnboardingNavigator {
    fun openMainScreen()

    fun finishOnboarding() = openMainScreen()
}
