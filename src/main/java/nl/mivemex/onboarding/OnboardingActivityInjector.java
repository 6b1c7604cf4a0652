package nl.mivemex.onboarding;

/**
 * BaseOnboardingActivity.inject casts generatedComponent() to this type and calls injectOnboardingActivity once.
 */
public interface OnboardingActivityInjector {
  public abstract void injectOnboardingActivity(nl.mivemex.onboarding.OnboardingActivity onboardingActivity);
}
