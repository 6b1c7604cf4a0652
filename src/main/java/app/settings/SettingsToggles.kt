package app.settings

/**
 * Both toggles are mutable, so implementations must accept writes too.
 */
interface SettingsToggles {
    fun isNotificationsEnabled(): Boolean
    fun setNotificationsEnabled(isEnabled: Boolean)
    fun isRegionsEnabled(): Boolean
    fun setRegionsEnabled(isEnabled: Boolean)
}
