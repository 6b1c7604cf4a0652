/*
 * Two stored flags exposed as plain synchronous getters and setters, with no reactive types.
 */
package app.onboarding

/**
 * Both toggles are mutable, so implementations must accept writes too.
 */
interface OnboardingRepository {
    fun isBackgroundLocationTutorialCompleted(): Boolean
    fun setBackgroundLocationTutorialCompleted(completed: Boolean)
    fun isOnboardingCompleted(): Boolean
    fun setOnboardingCompleted(completed: Boolean)
}
