/*
 * onCreate records the splash view in analytics and asks StartScreenResolver for the first screen.
 * It starts that screen by an explicit component intent and finishes. startScreenResolver and
 * splashAnalytics are lateinit, so they must be injected before onCreate reads them, or the access
 * throws.
 */
package nl.mivemex.splash

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.onboarding.SplashAnalytics
import javax.inject.Inject
import nl.mivemex.R

/**
 * The launcher: shows the splash and opens the first screen the stored state asks for.
 */
class SplashActivity : SplashActivityBase() {

    @Inject
    lateinit var startScreenResolver: StartScreenResolver

    @Inject
    lateinit var splashAnalytics: SplashAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        splashAnalytics.trackSplashScreen()
        // A relaunch from the recent-apps list or the launcher finishes at once as well.
        startActivity(startScreenResolver.startScreen().intent(this))
        // Finishing right after startActivity takes the splash off the back stack, so Back from
        // the first screen does not return here.
        finish()
    }
}
