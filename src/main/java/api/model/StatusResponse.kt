package api.model

import com.google.gson.annotations.SerializedName

/**
 * A [StatusResponse] containing the code and message of the backend
 */
data class StatusResponse(
    /**
     * The backend status code
     *
     * Keys:
     * ```
     * code
     * ```
     */
    @SerializedName(KEY_CODE) val code: Int,
    /**
     * The backend status message
     *
     * Keys:
     * ```
     * message
     * ```
     */
    @SerializedName(KEY_MESSAGE) val message: String
) {
    /**
     * Read from DataResponse.status; code and message are declared non-null.
     */
    private companion object {
        const val KEY_CODE = "code"

        const val KEY_MESSAGE = "message"
    }
}
