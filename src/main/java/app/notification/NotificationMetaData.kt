/*
 * Immutable data class that holds a notification's local and remote tokens together with device,
 * location, region, status and client-version details.
 */
package app.notification

import app.device.DeviceInformation
import app.device.DeviceStatus
import app.geo.ActionRegion
import app.geo.UserLocation

data class NotificationMetaData(
    val localToken: String,
    val remoteToken: String,
    val deviceId: String,
    val deviceInformation: DeviceInformation,
    val userLocation: UserLocation,
    val actionRegions: List<ActionRegion>,
    val deviceStatus: DeviceStatus,
    val clientVersion: String
)
