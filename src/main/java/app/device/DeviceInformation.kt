package app.device

/**
 * The device's operating system, as reported with the device status.
 */
data class DeviceInformation(val osName: String, val osVersion: String)
