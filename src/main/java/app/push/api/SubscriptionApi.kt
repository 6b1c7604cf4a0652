/*
 * Declares the Retrofit calls for push subscriptions and notification status reports, each
 * returning an RxJava Completable or Single. Path parameters fill the URL templates. Platform
 * defaults to fcm and, on the subscription calls, payloadType defaults to data, so callers may
 * omit both.
 */
package app.push.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionApi {

    /**
     * PUT here and DELETE in unregister share one path template, so both address the same
     * subscription; for example, endpoint a, type b and identifier c become subscriptions/a/b/c.
     */
    @PUT("subscriptions/{endpoint}/{type}/{identifier}")
    fun register(
        @Path("endpoint") endpoint: String,
        @Path("type") type: String,
        @Path("identifier") identifier: String,
        @Query("language") language: String,
        @Query("platform") platform: String = "fcm",
        @Query("payloadType") payloadType: String = "data"
    ): Completable

    @GET("subscriptions/{endpoint}/{type}")
    @Headers("Accept: application/json")
    fun subscriptionInfo(
        @Path("endpoint") endpoint: String,
        @Path("type") type: String,
        @Query("language") language: String,
        @Query("platform") platform: String = "fcm",
        @Query("payloadType") payloadType: String = "data"
    ): Single<ApiResponse<SubscriptionInfo>>

    /**
     * Posts a StatusReport body for one notification on one endpoint; unlike the subscription
     * calls, it sends no language or payloadType.
     */
    @POST("notifications/status/{notificationId}/{endpoint}")
    fun reportStatus(
        @Path("notificationId") notificationId: String,
        @Path("endpoint") endpoint: String,
        @Body body: StatusReport,
        @Query("platform") platform: String = "fcm"
    ): Completable

    @DELETE("subscriptions/{endpoint}/{type}/{identifier}")
    fun unregister(
        @Path("endpoint") endpoint: String,
        @Path("type") type: String,
        @Path("identifier") identifier: String,
        @Query("language") language: String,
        @Query("platform") platform: String = "fcm",
        @Query("payloadType") payloadType: String = "data"
    ): Completable

    @PUT("subscriptions/endpoint")
    fun changeEndpoint(
        @Body body: ChangeEndpointRequest,
        @Query("platform") platform: String = "fcm"
    ): Completable
}
