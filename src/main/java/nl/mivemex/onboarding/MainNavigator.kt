package nl.mivemex.onboarding

import android.app.Activity
import android.content.Intent
import app.onboarding.OnboardingNavigator

class MainNavigator(
    private val activity: Activity
) : OnboardingNavigator {

    override fun openMainScreen() {
        // By class name while nl.mivemex.main.MainActivity waits in src/pending (issue 8); its
        // createIntent(activity) builds the same intent.
        activity.startActivity(Intent().setClassName(activity, "nl.mivemex.main.MainActivity"))
        // Finishing removes onboarding, so Back from the main screen cannot return here.
        activity.finish()
    }
}
