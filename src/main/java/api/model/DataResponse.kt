package api.model

import com.google.gson.annotations.SerializedName

/**
 * Generic response wrapper holding the data and the status of a backend response.
 */
data class DataResponse<T>(
    /**
     * The data for a [DataResponse]. Caution - type may be null when nullable was used!
     * Keys:
     * ```
     * data
     *  ↳ ...
     * ```
     */
    @SerializedName(KEY_DATA) val data: T,
    /**
     * The status for a [DataResponse]
     */
    @SerializedName(KEY_STATUS) val status: StatusResponse
) {

    /**
     * data and status are read as siblings of one object; data is typed T, so a null value only
     * fits when T is nullable.
     */
    private companion object {
        /**
         * Key for the `data` object which is mapped by [data]
         */
        const val KEY_DATA = "data"

        /**
         * Key for the `status` object which is mapped by [status]
         */
        const val KEY_STATUS = "status"
    }
}
