package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Result of a sent test notification: per language, the devices it was delivered to.
 */
data class NotificationResponse(@SerializedName("status") val status: Map<String, List<String>>?)
