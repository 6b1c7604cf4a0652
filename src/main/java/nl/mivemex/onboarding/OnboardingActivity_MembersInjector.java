package nl.mivemex.onboarding;

import app.onboarding.OnboardingPresenter;
import app.onboarding.OnboardingTracker;

/**
 * Static setters for the activity's onboardingAnimator, presenter and tracker fields; those fields
 * must stay visible to this package for the assignments to compile.
 */
public final class OnboardingActivity_MembersInjector {
    public static void injectViewModelFactory(OnboardingActivity instance, OnboardingAnimator viewModelFactory) {
        instance.onboardingAnimator = viewModelFactory;
    }

    public static void injectAndroidInjector(OnboardingActivity instance, OnboardingPresenter androidInjector) {
        instance.presenter = androidInjector;
    }

    public static void injectDispatchingInjector(OnboardingActivity instance, OnboardingTracker dispatchingAndroidInjector) {
        instance.tracker = dispatchingAndroidInjector;
    }
}
