/*
 * Retrofit interface whose one call posts the address as a JSON body with an email field. The
 * Completable completes on a 2xx answer and fails with an HttpException otherwise.
 */
package api

import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Account linking on the app's API (apiConfig); an unknown e-mail address answers 404.
 */
interface AccountService {

    @POST("account/link")
    fun link(@Body request: LinkAccountRequest): Completable
}

data class LinkAccountRequest(@SerializedName("email") val email: String)
