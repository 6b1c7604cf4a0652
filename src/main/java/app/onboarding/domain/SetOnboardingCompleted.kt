/*
 * Single-step use case that passes the flag straight to the repository; passing false stores the
 * onboarding as not completed.
 */
package app.onboarding.domain

import app.onboarding.OnboardingRepository

/**
 * Stores whether the onboarding is completed, in the flag OnboardingGate reads.
 */
class SetOnboardingCompleted(private val onboardingRepository: OnboardingRepository) {

    fun execute(completed: Boolean) = onboardingRepository.setOnboardingCompleted(completed)
}
