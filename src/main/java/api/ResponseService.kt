/*
 * Two Retrofit interfaces for the same multipart form, one per backend. They differ only in path
 * and base URL, so a change to the form's parts has to be made in both.
 */
package api

import io.reactivex.rxjava3.core.Completable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Photo tip upload to the app's API (apiConfig). Null parts are left out of the form.
 */
interface ResponseService {

    /**
     * The image part carries its own name and file headers, so it needs no name in the annotation.
     * Every other part is named here and sent as a plain request body.
     */
    @Multipart
    @POST("response")
    fun sendResponse(
        @Part image: MultipartBody.Part,
        @Part("id") id: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
        @Part("createdAt") createdAt: RequestBody,
        @Part("comment") comment: RequestBody?
    ): Completable
}

/**
 * The same upload to the MMA service (mmaApiConfig), used once the migration has completed.
 */
interface MmaResponseService {

    /**
     * Same parts, in the same order, as ResponseService.sendResponse. Only the path under the MMA
     * base URL differs.
     */
    @Multipart
    @POST("mivemex/mivemex-api/response")
    fun sendResponse(
        @Part image: MultipartBody.Part,
        @Part("id") id: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
        @Part("createdAt") createdAt: RequestBody,
        @Part("comment") comment: RequestBody?
    ): Completable
}
