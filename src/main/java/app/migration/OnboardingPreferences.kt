package app.migration

import android.content.Context
import android.content.SharedPreferences
import app.settings.SettingsToggles

class OnboardingPreferences(private val context: Context) : SettingsToggles {

    /**
     * The preferences file is opened lazily, on the first read or write.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(SHARED_PREF_DATA, Context.MODE_PRIVATE)
    }

    override fun setNotificationsEnabled(isEnabled: Boolean) {
        prefs
            .edit()
            .putBoolean(
                IS_BACKGROUND_LOCATION_TUTORIAL_COMPLETED, isEnabled
            )
            .apply()
    }

    override fun isNotificationsEnabled(): Boolean {
        return prefs.getBoolean(IS_BACKGROUND_LOCATION_TUTORIAL_COMPLETED, false)
    }

    override fun setRegionsEnabled(isEnabled: Boolean) {
        prefs
            .edit()
            .putBoolean(
                IS_ONBOARDING_COMPLETED, isEnabled
            )
            .apply()
    }

    override fun isRegionsEnabled(): Boolean {
        return prefs.getBoolean(IS_ONBOARDING_COMPLETED, false)
    }

    /**
     * These keys are persisted on devices; changing a string loses the stored flag, and reads then
     * fall back to false.
     */
    companion object {
        private const val SHARED_PREF_DATA = "nl.mivemex.data"
        private const val IS_ONBOARDING_COMPLETED = "nl.mivemex.data.user.isOnboardingCompleted"
        private const val IS_BACKGROUND_LOCATION_TUTORIAL_COMPLETED = "nl.mivemex.data.user.isBackgroundLocationTutorialCompleted"
    }
}
