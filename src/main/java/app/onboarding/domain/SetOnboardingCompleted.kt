package app.onboarding.domain

import app.settings.SettingsToggles

/**
 * Stores whether the onboarding is completed, in the flag OnboardingGate reads.
 */
class SetOnboardingCompleted(private val onboardingRepository: SettingsToggles) {

    fun execute(completed: Boolean) = onboardingRepository.setRegionsEnabled(completed)
}
