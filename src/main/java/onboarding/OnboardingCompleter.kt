package onboarding

import app.settings.SettingsToggles

class OnboardingCompleter(private val onboardingRepository: SettingsToggles) {
    /**
     * Marks onboarding complete by switching the regions toggle on.
     */
    fun complete() = onboardingRepository.setRegionsEnabled(true)
}
