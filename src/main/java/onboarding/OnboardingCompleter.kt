/*
 * Marks onboarding as finished by storing true in the repository.
 */
package onboarding

import app.onboarding.OnboardingRepository

class OnboardingCompleter(private val onboardingRepository: OnboardingRepository) {
    fun complete() = onboardingRepository.setOnboardingCompleted(true)
}
