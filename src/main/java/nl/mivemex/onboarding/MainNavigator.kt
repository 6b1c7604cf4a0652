/*
 * Implements OnboardingNavigator by starting MainActivity and finishing this activity, so Back
 * does not return to onboarding.
 */
package nl.mivemex.onboarding

import android.app.Activity
import nl.mivemex.main.MainActivity
import app.onboarding.OnboardingNavigator

class MainNavigator(
    private val activity: Activity
) : OnboardingNavigator {

    override fun openMainScreen() {
        activity.startActivity(MainActivity.createIntent(activity))
        activity.finish()
    }
}
