/*
 * Immutable holder of the device's state with Boolean getters. Most getters turn null into false,
 * but the channel getter keeps null so callers can tell unknown from off. Flags left out of the
 * constructor default to false or null.
 */
package app.device

/**
 * The device's state as the app sees it: what the device-status screen shows (each item opens
 * the system screen named in brackets) and what a test notification reports about the app.
 */
class DeviceStatus(
    private val online: Boolean,
    /** The app's notifications are on (app notification settings). */
    val pushNotification: Boolean? = null,
    /** The push channel is on; null while Android does not know it (app notification settings). */
    private val channelEnabled: Boolean? = null,
    /** The app may use the location (app details). */
    val locationAuthorized: Boolean? = null,
    private val backgroundLocation: Boolean = false,
    /** Battery saver is on (battery saver settings). */
    private val powerSaveMode: Boolean = false,
    /** The app is exempt from battery optimisation (the exemption request). */
    private val ignoringBatteryOptimizations: Boolean = false,
    /** Android restricts the app's background work (app details). */
    private val backgroundRestricted: Boolean = false,
    /** Do not disturb holds notifications back (its settings). */
    private val doNotDisturb: Boolean = false,
    /** Google Play services, which deliver the pushes, are installed (their Play Store page). */
    private val playServices: Boolean = false,
    val storeName: String? = null,
    val engine: String? = null,
    val appMajorVersion: Int? = null,
    val appMinorVersion: Int? = null,
    val appPatchVersion: Int? = null,
    val appBuild: Int? = null,
) {
    fun isOnline(): Boolean = online
    /**
     * Null, meaning the value was not read, counts as off: only an explicit true returns true.
     */
    fun isNotificationsEnabled(): Boolean = pushNotification == true
    /**
     * Keeps null, so a caller can show the channel as unknown rather than as switched off.
     */
    fun isChannelEnabled(): Boolean? = channelEnabled
    /**
     * Same rule as the notifications getter: a null permission state reads as not authorized.
     */
    fun isLocationAuthorized(): Boolean = locationAuthorized == true
    fun isBackgroundLocationAuthorized(): Boolean = backgroundLocation
    fun isPowerSaveMode(): Boolean = powerSaveMode
    fun isIgnoringBatteryOptimizations(): Boolean = ignoringBatteryOptimizations
    fun isBackgroundRestricted(): Boolean = backgroundRestricted
    fun isDoNotDisturb(): Boolean = doNotDisturb
    fun hasPlayServices(): Boolean = playServices
}
