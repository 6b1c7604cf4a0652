package migration.presentation

/**
 * Main screen when onboarding is complete, onboarding otherwise.
 */
sealed class NavigationEvent {
    /**
     * Open onboarding fragment
     */
    data object OpenOnboarding : NavigationEvent()

    /**
     * Open the main screen.
     */
    data object OpenMain : NavigationEvent()
}
