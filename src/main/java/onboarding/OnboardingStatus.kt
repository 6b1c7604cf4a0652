package onboarding

import app.settings.SettingsToggles

class OnboardingStatus(private val onboardingRepository: SettingsToggles) {
    /**
     * Reports completion as the regions toggle, the one OnboardingCompleter sets.
     */
    fun isCompleted(): Boolean = onboardingRepository.isRegionsEnabled()
}
