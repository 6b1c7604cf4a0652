package app.settings2

/**
 * Both toggles are mutable, so implementations must accept writes too.
 */
interface SettingsToggles {
    var isNotificationsEnabled: Boolean
    var isRegionsEnabled: Boolean
}
