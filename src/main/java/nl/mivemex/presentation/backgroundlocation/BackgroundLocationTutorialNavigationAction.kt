/*
 * The two destinations the tutorial's view model posts once it has stored the tutorial as
 * completed.
 */
package nl.mivemex.presentation.backgroundlocation

/**
 * Where the background-location tutorial goes when it is done.
 */
sealed class BackgroundLocationTutorialNavigationAction {
    data object NavigateToMain : BackgroundLocationTutorialNavigationAction()

    data object NavigateToMigration : BackgroundLocationTutorialNavigationAction()
}
