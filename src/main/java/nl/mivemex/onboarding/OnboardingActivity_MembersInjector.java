/*
 * Static setters that each assign one dependency straight into a field of an OnboardingActivity:
 * its animator, presenter and tracker. Nothing is checked for null, and each call overwrites the
 * earlier value.
 */
package nl.mivemex.onboarding;

import app.onboarding.OnboardingPresenter;
import app.onboarding.OnboardingTracker;

public final class OnboardingActivity_MembersInjector {
    public static void injectOnboardingAnimator(OnboardingActivity instance, OnboardingAnimator onboardingAnimator) {
        instance.onboardingAnimator = onboardingAnimator;
    }

    public static void injectPresenter(OnboardingActivity instance, OnboardingPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracker(OnboardingActivity instance, OnboardingTracker tracker) {
        instance.tracker = tracker;
    }
}
