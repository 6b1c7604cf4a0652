/*
 * A single POST that asks the MMA service to send a test notification to the token in the request.
 */
package app.notification.api

import api.model.MmaTestNotificationResponse
import app.notification.model.MmaNotificationRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The MMA service's test notification (mmaApiConfig), used once the migration has completed.
 */
interface MmaNotificationApi {

    /**
     * The path has no leading slash, so Retrofit resolves it below the base URL's own path.
     */
    @POST("mivemex/mivemex-api/notification/test")
    fun sendMma(@Body request: MmaNotificationRequest): Single<MmaTestNotificationResponse>
}
