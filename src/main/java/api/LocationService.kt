/*
 * Suspending Retrofit call: it must run inside a coroutine, and it throws on a failed request
 * instead of returning an error value.
 */
package api

import api.model.LocationResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Place search of the Dutch geocoder (locationApiConfig): names matching [query], best first.
 */
interface LocationService {

    @GET("suggest")
    suspend fun search(
        @Query("q") query: String,
        @Query("rows") limit: Int
    ): LocationResponse.ResponseDataWrapper
}
