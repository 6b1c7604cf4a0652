package app.device

/**
 * The device's operating system and model, as reported with the device status.
 */
data class DeviceInformation(
    val osName: String,
    val osVersion: String,
    val model: String? = null,
    /** The build number, as the system's "about" screen shows it. */
    val number: String? = null,
    val serial: String? = null,
)
