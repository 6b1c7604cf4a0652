/*
 * startScreen reads the stored flags anew on every call and returns the first matching branch.
 * StartScreen turns the choice into an explicit intent from the app's package name and a
 * class-name string. The target activities are therefore not referenced as classes here.
 */
package nl.mivemex.splash

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.onboarding.OnboardingRepository
import migration.domain.IsMigrationCompleted
import onboarding.OnboardingGate

/**
 * Decides the first screen from the stored state: the background-location tutorial and then the
 * migration while it is required, then the onboarding until it is completed, else the main screen.
 */
class StartScreenResolver(
    private val isMigrationCompleted: IsMigrationCompleted,
    private val onboardingGate: OnboardingGate,
    private val tutorialStatus: OnboardingRepository,
) {
    /**
     * The branches are tried from top to bottom. The tutorial branch must come before MIGRATION
     * because both require migration pending and onboarding done.
     */
    fun startScreen(): StartScreen = when {
        // Onboarding stores the completed status itself, so only a user who
        // onboarded before the migration existed is sent to it, after the tutorial (the
        // onboarding asks for background location on a page of its own).
        !isMigrationCompleted.isCompleted() && onboardingGate.isOnboardingComplete() &&
            !tutorialStatus.isBackgroundLocationTutorialCompleted() -> StartScreen.BACKGROUND_LOCATION_TUTORIAL
        // Reached only once the tutorial is completed. For example, with onboarding done,
        // migration pending and the tutorial done, the result is MIGRATION.
        !isMigrationCompleted.isCompleted() && onboardingGate.isOnboardingComplete() -> StartScreen.MIGRATION
        // Pending migration does not matter here: a user who has not onboarded always gets
        // ONBOARDING first.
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

    /**
     * The class name is only a string, so it must match an activity declared in the manifest. A
     * mismatch surfaces only when startActivity fails to resolve the intent.
     */
    fun intent(context: Context): Intent =
        Intent().setComponent(ComponentName(context.packageName, className))
}
