package onboarding

import app.onboarding.OnboardingRepository

class OnboardingStatus(private val onboardingRepository: OnboardingRepository) {
    /**
     * Reports completion as the regions toggle, the one OnboardingCompleter sets.
     */
    fun isCompleted(): Boolean = onboardingRepository.isOnboardingCompleted()
}
