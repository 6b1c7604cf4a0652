package app.push.api

import Y6.b_2
import Y6.s_2

import app.push.request.ChangeEndpointRequest
import app.push.request.StatusReport
import app.push.response.ApiResponse
import app.push.response.SubscriptionInfo

import vb.a_2
import vb.f_2
import vb.k_2
import vb.o_2
import vb.p_2
import vb.t_2

/**
 * Subscription endpoints. Every call sends platform "fcm" unless the caller overrides the
 * defaulted query parameters.
 */
interface SubscriptionApi {

    /**
     * Register and unregister use the same path and query set and differ only in their annotation.
     */
    @p_2("subscriptions/{endpoint}/{type}/{identifier}")
    fun register(
        @vb.s_2("endpoint") endpoint: String,
        @vb.s_2("type") type: String,
        @vb.s_2("identifier") identifier: String,
        @t_2("language") language: String,
        @t_2("platform") platform: String = "fcm",
        @t_2("payloadType") payloadType: String = "data"
    ): b_2

    /**
     * This is the only call that declares a JSON Accept header, for a body read as
     * ApiResponse<SubscriptionInfo>.
     */
    @f_2("subscriptions/{endpoint}/{type}")
    @k_2("Accept: application/json")
    fun subscriptionInfo(
        @vb.s_2("endpoint") endpoint: String,
        @vb.s_2("type") type: String,
        @t_2("language") language: String,
        @t_2("platform") platform: String = "fcm",
        @t_2("payloadType") payloadType: String = "data"
    ): s_2<ApiResponse<SubscriptionInfo>>

    @o_2("notifications/status/{notificationId}/{endpoint}")
    fun reportStatus(
        @vb.s_2("notificationId") notificationId: String,
        @vb.s_2("endpoint") endpoint: String,
        @a_2 body: StatusReport,
        @t_2("platform") platform: String = "fcm"
    ): b_2

    @vb.b_2("subscriptions/{endpoint}/{type}/{identifier}")
    fun unregister(
        @vb.s_2("endpoint") endpoint: String,
        @vb.s_2("type") type: String,
        @vb.s_2("identifier") identifier: String,
        @t_2("language") language: String,
        @t_2("platform") platform: String = "fcm",
        @t_2("payloadType") payloadType: String = "data"
    ): b_2

    /**
     * The path segment here is the literal word endpoint, not the {endpoint} placeholder used
     * elsewhere.
     */
    @p_2("subscriptions/endpoint")
    fun changeEndpoint(
        @a_2 body: ChangeEndpointRequest,
        @t_2("platform") platform: String = "fcm"
    ): b_2
}
