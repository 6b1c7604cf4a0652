/*
 * The tutorial screen and this view model share state in a fixed order. The screen reports the
 * current permission through updatePermissionState. Clicks and the permission result lead to
 * finishTutorial, which stores completion and posts a navigation action. The screen observes
 * permissionRequested to start the system request and navigationActions to leave.
 */
package nl.mivemex.presentation.backgroundlocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.onboarding.OnboardingRepository
import migration.domain.IsMigrationCompleted

/**
 * The primary button asks for background location (or moves on when it is already granted), the
 * secondary button skips. Either way the tutorial ends in the migration while it has not run yet,
 * else in the main screen, and the launcher does not open it again.
 */
class BackgroundLocationTutorialViewModel(
    private val isMigrationCompleted: IsMigrationCompleted,
    private val tutorialStatus: OnboardingRepository,
) : ViewModel() {

    private val navigationActionsMutable = MutableLiveData<BackgroundLocationTutorialNavigationAction>()
    val navigationActions: LiveData<BackgroundLocationTutorialNavigationAction> = navigationActionsMutable

    private val permissionRequestedMutable = MutableLiveData<Unit>()
    val permissionRequested: LiveData<Unit> = permissionRequestedMutable

    /**
     * Starts false, so a primary click before any updatePermissionState call asks for the
     * permission instead of finishing.
     */
    private var hasPermission = false

    fun updatePermissionState(hasPermission: Boolean) {
        this.hasPermission = hasPermission
    }

    fun onPrimaryClick() {
        if (hasPermission) {
            finishTutorial()
        } else {
            // Unit carries no data; each assignment is only a signal on permissionRequested. Like
            // every MutableLiveData.value write, it must happen on the main thread.
            permissionRequestedMutable.value = Unit
        }
    }

    fun onSecondaryClick() {
        finishTutorial()
    }

    /**
     * A denial ends the tutorial too: the user has answered, asking again would not help.
     */
    fun onPermissionResult(granted: Boolean) {
        hasPermission = granted
        finishTutorial()
    }

    private fun finishTutorial() {
        // Completion is stored before the navigation action is posted, so StartScreenResolver no
        // longer picks the tutorial on the next launch, whichever way the user leaves.
        tutorialStatus.setBackgroundLocationTutorialCompleted(true)
        // The migration flag is read when the tutorial ends, not at construction. For example,
        // migration already completed gives NavigateToMain, and still pending gives
        // NavigateToMigration.
        navigationActionsMutable.value = if (isMigrationCompleted.isCompleted()) {
            BackgroundLocationTutorialNavigationAction.NavigateToMain
        } else {
            BackgroundLocationTutorialNavigationAction.NavigateToMigration
        }
    }
}
