/*
 * Two POST calls on the api base URL. One creates a test notification and returns its wrapped
 * response; the other files an event on an existing notification.
 */
package app.notification.api

import api.model.DataResponse
import app.api.model.NotificationResponse
import app.notification.model.NotificationEvent
import app.notification.model.NotificationPayload
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Test notifications on the app's API (apiConfig), and the report on one that did not arrive.
 */
interface NotificationApi {

    @POST("notifications")
    fun sendNotification(@Body payload: NotificationPayload): Single<DataResponse<NotificationResponse>>

    /**
     * Retrofit URL-encodes both path values. The answer is kept as a raw ResponseBody, so no
     * particular JSON shape is expected.
     */
    @POST("notifications/{notificationId}/events/{endpoint}")
    fun sendEvent(
        @Path("notificationId") notificationUuid: String,
        @Path("endpoint") deviceToken: String,
        @Body event: NotificationEvent
    ): Single<ResponseBody>
}
