package api.model

import com.google.gson.annotations.SerializedName

/**
 * A [MmaTestNotificationResponse] containing the Status of the MMA test notification
 */
data class MmaTestNotificationResponse(@SerializedName(KEY_STATUS) val status: Int) {
    /**
     * Status stays a raw integer; no mapping to named values happens here.
     */
    private companion object {
        const val KEY_STATUS = "status"
    }
}
