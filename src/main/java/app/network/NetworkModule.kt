/*
 * Builds every HTTP service the app uses from one shared OkHttp client. Each base URL gets its own
 * Retrofit instance, whose client adds that service's headers. Each service or repository is
 * created on first access through a lazy property. Three Retrofit instances take their URL and
 * their key and version headers from dataConfig, while the subscription service uses
 * notificationConfig with AuthInterceptor instead. The single gson instance serves both the JSON
 * converters and idCodec.
 */
package app.network

import api.AccountService
import api.ActionRepository
import api.ActionService
import api.LocationService
import api.MmaResponseService
import api.ResponseService
import app.account.LinkAccount
import app.assets.AssetUrlProvider
import app.config.DataConfig
import app.http.HeaderInterceptor
import app.location.db.LocationSearchRepository
import app.notification.api.MmaNotificationApi
import app.notification.api.NotificationApi
import app.push.api.AuthInterceptor
import app.push.api.SubscriptionApi
import app.push.data.DapNotificationRepository
import app.push.data.GsonBase64Codec
import app.push.data.NotificationEventSender
import app.repository.ActionProvider
import app.upload.ImageUploadRepository
import com.google.gson.Gson
import migration.domain.MigrationRepository
import notification.client.NotificationConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's network layer: one OkHttp client per service with its header interceptor
 * (Api-Key, Api-Version), Gson, and Retrofit on the base URLs of [dataConfig] and
 * [notificationConfig]. Services are made on first use; the component hands them out.
 */
class NetworkModule(
    private val dataConfig: DataConfig,
    private val notificationConfig: NotificationConfig,
    private val migrationRepository: MigrationRepository,
    val gson: Gson = Gson()
) {
    /**
     * Built once; its 15 s connect timeout and 30 s read timeout apply to every service, because
     * each per-service client is derived from this one.
     */
    private val baseClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .apply {
                // BASIC logs only the request and response lines, without headers or bodies. As a
                // network interceptor it sees each request after the header interceptors have run.
                if (dataConfig.logNetworkCalls) {
                    addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                }
            }
            .build()
    }

    /**
     * newBuilder shares the base client's connection pool and dispatcher but adds the header
     * interceptor to this copy only, so one service's headers never reach another service's
     * requests.
     */
    private fun retrofit(baseUrl: String, headers: Interceptor): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(baseClient.newBuilder().addInterceptor(headers).build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    /**
     * Example: a config with key K and version V sends Api-Key: K and Api-Version: V on every
     * request of that Retrofit instance.
     */
    private fun retrofit(config: DataConfig.ApiConfig): Retrofit =
        retrofit(config.baseUrl, HeaderInterceptor(mapOf("Api-Key" to config.key, "Api-Version" to config.version)))

    /**
     * Kotlin's lazy is synchronized by default, so each Retrofit instance and service below is
     * built once even if several threads touch it first, and is never built if it is not used.
     */
    private val api by lazy { retrofit(dataConfig.apiConfig) }
    private val mma by lazy { retrofit(dataConfig.mmaApiConfig) }
    private val location by lazy { retrofit(dataConfig.locationApiConfig) }
    private val dap by lazy { retrofit(notificationConfig.baseUrl, AuthInterceptor(notificationConfig)) }

    val assetUrlProvider by lazy { AssetUrlProvider(dataConfig, migrationRepository) }
    /**
     * actionProvider, responseService, notificationApi and linkAccount all come from the same api
     * instance, so they share its base URL and headers.
     */
    val actionProvider: ActionProvider by lazy { ActionRepository(api.create(ActionService::class.java), assetUrlProvider) }
    val locationService: LocationService by lazy { location.create(LocationService::class.java) }
    val locationSearchRepository by lazy { LocationSearchRepository(locationService) }
    val responseService: ResponseService by lazy { api.create(ResponseService::class.java) }
    val mmaResponseService: MmaResponseService by lazy { mma.create(MmaResponseService::class.java) }
    /**
     * Takes both response services above, so one upload repository can reach both the app's API
     * and MMA.
     */
    val imageUploadRepository by lazy { ImageUploadRepository(responseService, mmaResponseService, migrationRepository) }
    val notificationApi: NotificationApi by lazy { api.create(NotificationApi::class.java) }
    val mmaNotificationApi: MmaNotificationApi by lazy { mma.create(MmaNotificationApi::class.java) }
    val linkAccount by lazy { LinkAccount(api.create(AccountService::class.java)) }
    val subscriptionApi: SubscriptionApi by lazy { dap.create(SubscriptionApi::class.java) }
    /**
     * dapNotificationRepository and notificationEventSender share the same subscriptionApi
     * instance.
     */
    val dapNotificationRepository by lazy { DapNotificationRepository(subscriptionApi, notificationConfig) }
    val notificationEventSender by lazy { NotificationEventSender(subscriptionApi) }
    /**
     * Uses the same gson as the converters, so encoded ids follow the same JSON mapping as request
     * bodies.
     */
    val idCodec by lazy { GsonBase64Codec(gson) }
}
