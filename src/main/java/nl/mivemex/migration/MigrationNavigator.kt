/*
 * Turns each navigation event from the migration flow into starting the main or the onboarding
 * activity from the injected activity. Both routes use the same slide-out transition and then
 * finish that activity.
 */
package nl.mivemex.migration

import android.app.Activity
import javax.inject.Inject
import nl.mivemex.R
import nl.mivemex.main.MainActivity
import nl.mivemex.onboarding.OnboardingActivity
import migration.presentation.NavigationEvent

/**
 * Each route starts the target and finishes the host activity, so back never returns to the
 * migration screen.
 */
class MigrationNavigator @Inject constructor(private val activity: Activity) {

    private fun openMain() {
        activity.startActivity(MainActivity.createIntent(activity))
        // The incoming screen appears without animation while this one slides out to the bottom.
        activity.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom)
        // overridePendingTransition takes effect only right after startActivity or finish, so
        // these three calls keep this order.
        activity.finish()
    }

    private fun openOnboarding() {
        activity.startActivity(OnboardingActivity.createIntent(activity))
        // Same transition as the main route.
        activity.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom)
        activity.finish()
    }

    /**
     * Used as an expression, this when must cover every action, so a new action type will not
     * compile until it is routed here.
     */
    fun navigate(action: NavigationEvent) = when (action) {
        is NavigationEvent.OpenMain -> openMain()
        is NavigationEvent.OpenOnboarding -> openOnboarding()
    }
}
