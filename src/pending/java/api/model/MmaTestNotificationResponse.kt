package api.model

import U4.c_2

/**
 * A [MmaTestNotificationResponse] containing the Status of the MMA test notification
 */
internal data class MmaTestNotificationResponse(@c_2(KEY_STATUS) val status: Int) {
    /**
     * Status stays a raw integer; no mapping to named values happens here.
     */
    private companion object {
        const val KEY_STATUS = "status"
    }
}
