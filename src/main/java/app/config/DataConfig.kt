/*
 * Groups network settings: a logging flag plus three endpoint configs, all sharing the nested
 * ApiConfig shape.
 */
package app.config

data class DataConfig(
        val logNetworkCalls: Boolean,
        val apiConfig: ApiConfig,
        val locationApiConfig: ApiConfig,
        val mmaApiConfig: ApiConfig
) {
    data class ApiConfig(
            val baseUrl: String,
            val key: String,
            val version: String
    )
}
