/*
 * Retrofit endpoints for actions. Each call returns a cold Observable that runs the request on
 * subscription and emits the parsed wrapper once.
 */
package api

import api.model.ActionResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Actions of the app's API (apiConfig): one by id, or all whose area meets the asked circle.
 */
internal interface ActionService {

    /**
     * The id fills the path segment, so 42 becomes actions/42 under the API base URL.
     */
    @GET("actions/{id}")
    fun action(@Path("id") id: Long): Observable<ActionResponse.ActionWrapper>

    /** Without a centre and radius the server lists every action. */
    @GET("actions")
    fun actions(
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?,
        @Query("radius") radius: Long?
    ): Observable<ActionResponse.ActionsResponse>
}
