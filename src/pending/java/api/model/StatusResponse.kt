package api.model

import U4.c_2

/**
 * A [StatusResponse] containing the code and message of the backend
 */
internal data class StatusResponse(
    /**
     * The backend status code
     *
     * Keys:
     * ```
     * code
     * ```
     */
    @c_2(KEY_CODE) val code: Int,
    /**
     * The backend status message
     *
     * Keys:
     * ```
     * message
     * ```
     */
    @c_2(KEY_MESSAGE) val message: String
) {
    /**
     * Read from DataResponse.status; code and message are declared non-null.
     */
    private companion object {
        const val KEY_CODE = "code"

        const val KEY_MESSAGE = "message"
    }
}
