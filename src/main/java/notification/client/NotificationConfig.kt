package notification.client

import app.push.data.NotificationSource

/**
 * The subscription service: its base URL, the API version and key sent as headers, and the
 * payload type asked for the pushes.
 */
data class NotificationConfig(
    val baseUrl: String,
    val apiVersion: String,
    val apiKey: String,
    val messageType: NotificationSource
)
