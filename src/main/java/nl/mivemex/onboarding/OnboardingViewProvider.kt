package nl.mivemex.onboarding

import android.app.Activity
import app.onboarding.OnboardingView

interface OnboardingViewProvider {
    companion object {

        /**
         * Returns the given activity, which must be an OnboardingActivity, as an OnboardingView.
         * @param activity The onboarding activity.
         */
        fun resolveView(activity: Activity): OnboardingView {
            // Unchecked cast: passing any other Activity throws ClassCastException here.
            return activity as OnboardingActivity
        }
    }
}
