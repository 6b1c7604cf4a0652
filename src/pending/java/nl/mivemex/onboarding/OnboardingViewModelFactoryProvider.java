package nl.mivemex.onboarding;

import W6.e_2;

import android.app.Activity;

import app.onboarding.OnboardingView;

public final class OnboardingViewModelFactoryProvider implements W6.b_2<OnboardingView> {
    /**
     * Returns what OnboardingViewProvider supplies for this activity, passed through e_2.d.
     */
    public static OnboardingView provideViewModelFactory(Activity view) {
        return e_2.d(OnboardingViewProvider.INSTANCE.provide(view));
    }
}
