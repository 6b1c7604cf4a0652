/*
 * Reports whether onboarding is complete by asking the onboarding repository.
 */
package onboarding

import app.onboarding.OnboardingRepository

class OnboardingGate(
  private val onboardingRepository: OnboardingRepository
) {

  fun isOnboardingComplete(): Boolean {
    return onboardingRepository.isOnboardingCompleted()
  }

}
