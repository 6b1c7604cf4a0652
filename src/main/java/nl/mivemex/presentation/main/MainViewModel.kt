/*
 * openLicenses sets OPEN_LICENSES on a LiveEventSubject, which the screen observes to open the
 * licences. The subject is exposed typed as LiveData, so observers can read the navigation actions
 * but have no setter to post their own.
 */
package nl.mivemex.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.base.LiveEventSubject

/**
 * The main screen's view model. The app keeps no account to sign out of: the one entry of the
 * information tab's popup menu (id action_licenses) opens the open-source licences.
 */
class MainViewModel : ViewModel() {

    private val navigationActionsSubject = LiveEventSubject<MainNavigationAction>()
    val navigationActions: LiveData<MainNavigationAction> = navigationActionsSubject

    fun openLicenses() {
        navigationActionsSubject.setValue(MainNavigationAction.OPEN_LICENSES)
    }
}
