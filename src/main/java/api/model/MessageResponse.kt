package api.model

import com.google.gson.annotations.SerializedName
import app.action.Message
import app.assets.AssetUrlProvider

/**
 * Represents a message.
 */
internal data class MessageResponse(
    @SerializedName(KEY_TITLE) val title: String?,
    @SerializedName(KEY_BODY) val body: String,
    @SerializedName(KEY_RESPONSE_URL) val responseUrl: String?,
    @SerializedName(KEY_STATUS) val messageType: String?,
    @SerializedName(KEY_LAST_MODIFIED) val lastModified: Long,
    @SerializedName(KEY_SPEECH_ID) val speechId: Long?,
    @SerializedName(KEY_IMAGE_ID) val imageId: Long?,
) {

    /**
     * Converts this MessageResponse to a Message domain model.
     * @return The converted Message object.
     */
    fun toDomain(assetUrlFactory: AssetUrlProvider): Message = Message(
        title = title,
        body = body,
        responseUrl = responseUrl,
        messageType = when (messageType?.lowercase()) {
            "start" -> Message.MessageStatus.START
            "update" -> Message.MessageStatus.UPDATE
            "afloop" -> Message.MessageStatus.END
            else -> {
                // Reached for a null type or any string other than start, update or afloop after
                // lowercasing. For example, AFLOOP still maps to END, but closed maps here.
                Message.MessageStatus.UNKNOWN
            }
        },
        lastModified = lastModified,
        speechId = speechId,
        voiceMessageUrl = speechId?.let { assetUrlFactory.audioUrl(it) },
        imageUrl = imageId?.let { assetUrlFactory.getImageUrl(it) },
        imageId = imageId,
    )

    /**
     * Field names bound by the constructor annotations. The message type is read from the key
     * messageType, and lastModified from lastModifiedTimestamp.
     */
    private companion object {
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_RESPONSE_URL = "responseUrl"
        const val KEY_STATUS = "messageType"
        const val KEY_LAST_MODIFIED = "lastModifiedTimestamp"
        const val KEY_SPEECH_ID = "speechId"
        const val KEY_IMAGE_ID = "imageId"
    }
}
