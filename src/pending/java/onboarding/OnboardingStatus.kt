package onboarding

import app.settings2.SettingsToggles

class OnboardingStatus(private val onboardingRepository: SettingsToggles) {
    /**
     * Reports completion as whatever the notifications toggle currently holds.
     */
    fun isCompleted(): Boolean = onboardingRepository.isNotificationsEnabled()
}
