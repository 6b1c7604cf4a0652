package api.model

import com.google.gson.annotations.SerializedName

/**
 * Class representing a location suggestion response.
 */
data class LocationResponse(
    /**
     * The id of the location
     *
     * Keys:
     * ```
     * id
     * ```
     */
    @SerializedName(KEY_ID) val id: String?,
    /**
     * The centroid coordinates of the location
     *
     * Keys:
     * ```
     * centroide_ll
     * ```
     */
    @SerializedName(KEY_COORDINATES) val coordinates: String?,
    /**
     * The type of the location
     * Keys:
     * ```
     * type
     * ```
     */
    @SerializedName(KEY_TYPE) val type: String?,
    /**
     * The display name of the location
     *
     * Keys:
     * ```
     * weergavenaam
     * ```
     */
    @SerializedName(KEY_DISPLAY_NAME) val displayName: String?,
    /**
     * The score of the location
     *
     * Key:
     * ```
     * score
     * ```
     */
    @SerializedName(KEY_SCORE) val score: Double?
) {
    /**
     * A wrapper to parse list responses
     * Keys:
     * ```
     * docs[]
     * ```
     */
    data class ListDataWrapper(
        @SerializedName(KEY_LIST) val suggestions: List<LocationResponse>
    ) {
        /**
         * Suggestions are read from the docs array; each entry maps to one LocationResponse.
         */
        private companion object {
            const val KEY_LIST = "docs"
        }
    }

    /**
     * A wrapper to parse responses where the docs are under response
     * Keys:
     * ```
     * response
     *   ↳ (docs)
     * ```
     */
    data class ResponseDataWrapper(@SerializedName(KEY_DATA) val data: ListDataWrapper) {
        /**
         * This wrapper adds one more level, so the path is response, then docs, then the entries.
         */
        private companion object {
            const val KEY_DATA = "response"
        }
    }

    /**
     * Every field is nullable, so an entry missing any of these keys still fits the model and
     * callers must handle null. Coordinates stay a raw string here and are not parsed in this
     * model.
     */
    private companion object {
        /**
         * The id key for the location response
         *
         * Keys:
         * ```
         * id
         * ```
         */
        const val KEY_ID = "id"

        /**
         * The coordinates key for the location response
         *
         * Keys:
         * ```
         * centroide_ll
         * ```
         */
        const val KEY_COORDINATES = "centroide_ll"

        /**
         * Key for the `type` object which is mapped by [type]
         */
        const val KEY_TYPE = "type"

        /**
         * Key for the `weergavenaam` object which is mapped by [displayName]
         */
        const val KEY_DISPLAY_NAME = "weergavenaam"

        /**
         * Key for the `score` object which is mapped by [score]
         */
        const val KEY_SCORE = "score"
    }
}
