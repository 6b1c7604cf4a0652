/*
 * Stores two onboarding flags, one for onboarding completion and one for the background-location
 * tutorial. Both are booleans in one private SharedPreferences file that is opened lazily on first
 * use.
 */
package app.migration

import android.content.Context
import android.content.SharedPreferences
import app.onboarding.OnboardingRepository

class OnboardingPreferences(private val context: Context) : OnboardingRepository {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(SHARED_PREF_DATA, Context.MODE_PRIVATE)
    }

    override fun setBackgroundLocationTutorialCompleted(completed: Boolean) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read that follows already sees the new value.
        prefs
            .edit()
            .putBoolean(
                IS_BACKGROUND_LOCATION_TUTORIAL_COMPLETED, completed
            )
            .apply()
    }

    override fun isBackgroundLocationTutorialCompleted(): Boolean {
        // A flag that was never written reads as false, so both steps report as not completed
        // until they are set.
        return prefs.getBoolean(IS_BACKGROUND_LOCATION_TUTORIAL_COMPLETED, false)
    }

    override fun setOnboardingCompleted(completed: Boolean) {
        prefs
            .edit()
            .putBoolean(
                IS_ONBOARDING_COMPLETED, completed
            )
            .apply()
    }

    override fun isOnboardingCompleted(): Boolean {
        return prefs.getBoolean(IS_ONBOARDING_COMPLETED, false)
    }

    companion object {
        private const val SHARED_PREF_DATA = "nl.mivemex.data"
        private const val IS_ONBOARDING_COMPLETED = "nl.mivemex.data.user.isOnboardingCompleted"
        private const val IS_BACKGROUND_LOCATION_TUTORIAL_COMPLETED = "nl.mivemex.data.user.isBackgroundLocationTutorialCompleted"
    }
}
