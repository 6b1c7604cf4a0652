/*
 * Supplies the onboarding view resolved for the given activity, for injection. A null result
 * throws immediately instead of reaching the view's users.
 */
package nl.mivemex.onboarding;

import dagger.internal.Preconditions;

import android.app.Activity;

import app.onboarding.OnboardingView;

public final class OnboardingActivityProvider {
    /**
     * Returns what OnboardingViewProvider supplies for this activity, passed through Preconditions.checkNotNullFromProvides.
     */
    public static OnboardingView provideOnboardingView(Activity activity) {
        return Preconditions.checkNotNullFromProvides(OnboardingViewProvider.Companion.resolveView(activity));
    }
}
