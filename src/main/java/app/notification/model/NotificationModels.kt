package app.notification.model

import com.google.gson.annotations.SerializedName

/** A test notification: texts per language, its time to live, the channels to send to and the device's details. */
data class NotificationPayload(
    @SerializedName("title") val title: Map<String, String>,
    @SerializedName("body") val body: Map<String, String>,
    @SerializedName("language") val language: String,
    @SerializedName("ttl") val ttl: Long,
    @SerializedName("channels") val channels: List<EndpointRef>,
    @SerializedName("pars") val pars: DeviceMetaPayload
)

/** One push endpoint (device token). */
data class EndpointRef(@SerializedName("endpoint") val endpoint: String)

/** The device's state sent along with a test notification. */
data class DeviceMetaPayload(
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("regionIds") val regionIds: List<String>,
    @SerializedName("pushNotification") val pushNotification: Boolean?,
    @SerializedName("locationAuthorized") val locationAuthorized: Boolean,
    @SerializedName("storeName") val storeName: String?,
    @SerializedName("engine") val engine: String?,
    @SerializedName("osName") val osName: String?,
    @SerializedName("osVersion") val osVersion: String?,
    @SerializedName("appMajorVersion") val appMajorVersion: Int?,
    @SerializedName("appMinorVersion") val appMinorVersion: Int?,
    @SerializedName("appPatchVersion") val appPatchVersion: Int?,
    @SerializedName("appBuild") val appBuild: Int?,
    @SerializedName("model") val model: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("serial") val serial: String?,
    @SerializedName("clientVersion") val clientVersion: String?
)

/** The MMA test notification goes to this push channel. */
data class MmaNotificationRequest(@SerializedName("token") val token: String)

/** An event about a sent notification, e.g. "user-not-received"; timestamp in seconds. */
data class NotificationEvent(
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("type") val type: String,
    @SerializedName("body") val body: NotificationEventBody
)

/** The user's own words with the event. */
data class NotificationEventBody(@SerializedName("message") val message: String?)
