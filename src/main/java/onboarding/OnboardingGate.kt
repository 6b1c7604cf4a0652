package onboarding

import app.settings.SettingsToggles

class OnboardingGate(
  private val onboardingRepository: SettingsToggles
) {

  /**
   * Completion is read only from the regions toggle.
   */
  fun isOnboardingComplete(): Boolean {
    return onboardingRepository.isRegionsEnabled()
  }

}
