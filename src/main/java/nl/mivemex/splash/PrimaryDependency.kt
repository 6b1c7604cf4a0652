package nl.mivemex.splash

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.settings.SettingsToggles
import migration.domain.IsMigrationRequired
import onboarding.OnboardingGate

/**
 * Decides the first screen from the stored state: the background-location tutorial and then the
 * migration while it is required, then the onboarding until it is completed, else the main screen.
 */
class PrimaryDependency(
    private val isMigrationRequired: IsMigrationRequired,
    private val onboardingGate: OnboardingGate,
    // OnboardingPreferences: isNotificationsEnabled() reads the background-location tutorial's
    // completed flag.
    private val tutorialStatus: SettingsToggles,
) {
    fun startScreen(): StartScreen = when {
        // needsMigration() is true once the migration has completed (its other callers name it
        // isMigrationCompleted); onboarding stores the completed status itself, so only a user who
        // onboarded before the migration existed is sent to it, after the tutorial (the
        // onboarding asks for background location on a page of its own).
        !isMigrationRequired.needsMigration() && onboardingGate.isOnboardingComplete() &&
            !tutorialStatus.isNotificationsEnabled() -> StartScreen.BACKGROUND_LOCATION_TUTORIAL
        !isMigrationRequired.needsMigration() && onboardingGate.isOnboardingComplete() -> StartScreen.MIGRATION
        !onboardingGate.isOnboardingComplete() -> StartScreen.ONBOARDING
        else -> StartScreen.MAIN
    }
}

/** The screens the launcher can open, by their class names in the manifest. */
enum class StartScreen(private val className: String) {
    BACKGROUND_LOCATION_TUTORIAL("nl.mivemex.backgroundlocation.BackgroundLocationTutorialActivity"),
    MIGRATION("nl.mivemex.migration.MigrationActivity"),
    ONBOARDING("nl.mivemex.onboarding.OnboardingActivity"),
    MAIN("nl.mivemex.main.MainActivity");

    fun intent(context: Context): Intent =
        Intent().setComponent(ComponentName(context.packageName, className))
}
