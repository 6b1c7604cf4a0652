package nl.mivemex.onboarding;

/**
 * BaseOnboardingActivity.inject casts k() to this type and calls inject once.
 */
public interface OnboardingActivityInjector {
  public abstract void inject(nl.mivemex.onboarding.OnboardingActivity onboardingActivity);
}
