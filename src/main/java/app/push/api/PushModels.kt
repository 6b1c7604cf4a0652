/*
 * Gson bodies and answers for the push subscription service: a generic wrapper around each answer,
 * the list of records, and the status and endpoint-change requests. JSON names come from
 * SerializedName, so Kotlin property names can change without changing the wire format.
 */
package app.push.api

import com.google.gson.annotations.SerializedName

/**
 * Wrapper of the subscription service's JSON answers: `{"body": {...}}`.
 */
class ApiResponse<T>(@SerializedName("body") private val body: T?) {
    /**
     * Returns null when the answer has no body field.
     */
    fun body(): T? = body
}

/** The subscriptions of one endpoint and type. */
data class SubscriptionInfo(@SerializedName("records") val records: List<RegistrationRecord>?)

/** One subscription: the encoded identifier and whether it is active. */
data class RegistrationRecord(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("enabled") val enabled: Boolean
)

/** Body of the notification status report: the action and "opened" or "received". */
data class StatusReport(
    @SerializedName("actionId") val actionId: Long,
    @SerializedName("status") val status: String
)

/** Body of the device token change: every subscription of the old endpoint moves to the new one. */
data class ChangeEndpointRequest(
    @SerializedName("oldEndpoint") val oldEndpoint: String,
    @SerializedName("newEndpoint") val newEndpoint: String
)
