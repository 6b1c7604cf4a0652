package nl.mivemex.onboarding;

import dagger.internal.Preconditions;

import android.app.Activity;

import app.onboarding.OnboardingView;

public final class OnboardingViewModelFactoryProvider {
    /**
     * Returns what OnboardingViewProvider supplies for this activity, passed through Preconditions.checkNotNullFromProvides.
     */
    public static OnboardingView provideViewModelFactory(Activity view) {
        return Preconditions.checkNotNullFromProvides(OnboardingViewProvider.Companion.resolveView(view));
    }
}
