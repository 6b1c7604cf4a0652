/*
 * Builds asset URLs and Glide image requests from numeric IDs, using the mma API config once the
 * migration is completed and the regular API config before that. Every URL and header call asks
 * MigrationRepository again, so results follow the migration state at the time of the call. An
 * image URL is the image base followed by the ID, for example base B and ID 42 give "B42". Image
 * requests also carry Accept, Api-Key and Api-Version headers, while audio URLs carry none here.
 */
package app.assets

import app.config.DataConfig
import com.bumptech.glide.load.model.GlideUrl
import migration.domain.MigrationRepository

class AssetUrlProvider(
    private val config: DataConfig,
    private val migrationRepository: MigrationRepository
) {
    private fun buildImageUrl(id: Long, extra: Int?): String {
        val base = imageBaseUrl()
        return "${base}${id}"
    }

    private fun withApiHeaders(headers: Map<String, String>): Map<String, String> {
        // Config is chosen on every call, so a completed migration switches to the mma config
        // without rebuilding this provider.
        val activeConfig = if (migrationRepository.isMigrationCompleted()) {
            config.mmaApiConfig
        } else {
            config.apiConfig
        }

        return headers + mapOf(
            "Api-Key" to activeConfig.key,
            "Api-Version" to activeConfig.version
        )
    }

    private fun audioBaseUrl(): String {
        return if (migrationRepository.isMigrationCompleted()) {
            "${config.mmaApiConfig.baseUrl}mivemex/mivemex-api/asset/audio/"
        } else {
            "${config.apiConfig.baseUrl}asset/audio/"
        }
    }

    private fun imageHeaders(): Map<String, String> {
        return withApiHeaders(mapOf("Accept" to "image/gif, image/png, image/jpeg, image/bmp, image/webp"))
    }

    private fun imageBaseUrl(): String {
        return if (migrationRepository.isMigrationCompleted()) {
            "${config.mmaApiConfig.baseUrl}mivemex/mivemex-api/asset/image/"
        } else {
            "${config.apiConfig.baseUrl}asset/image/"
        }
    }

    fun audioUrl(id: Long): String = "${audioBaseUrl()}${id}"

    /**
     * The header lambda runs when Glide reads the headers, so the headers and the URL can come
     * from different configs if the migration completes in between.
     */
    fun imageRequest(id: Long, extra: Int? = null): GlideUrl =
        GlideUrl(buildImageUrl(id, extra)) {
            imageHeaders()
        }

    fun getImageUrl(id: Long, extra: Int? = null): String =
        buildImageUrl(id, extra)

    companion object
}
