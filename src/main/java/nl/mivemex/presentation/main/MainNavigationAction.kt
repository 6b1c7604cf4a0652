/*
 * OPEN_LICENSES is the only value, and MainViewModel.openLicenses sends it.
 */
package nl.mivemex.presentation.main

/**
 * Where the main screen goes on the view model's word.
 */
enum class MainNavigationAction {
    OPEN_LICENSES
}
