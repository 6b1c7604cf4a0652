/*
 * Holds one message of an action, with optional speech and image attachments and a timestamp in
 * epoch seconds.
 */
package app.action

import java.io.Serializable
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

data class Message(
        val title: String?,
        val body: String,
        val responseUrl: String?,
        val messageType: MessageStatus,
        val lastModified: Long,

        val speechId: Long? = null,
        val voiceMessageUrl: String? = null,

        val imageId: Long? = null,
        val imageUrl: String? = null
) : Serializable {

    /**
     * Recomputed on each read; a lastModified of 60 becomes a DateTime 60,000 ms after the epoch.
     */
    val lastModifiedDateTime : DateTime get() = DateTime(TimeUnit.SECONDS.toMillis(lastModified))

    enum class MessageStatus {
        UNKNOWN,
        START,
        UPDATE,
        END
    }
}
