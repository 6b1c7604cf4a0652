/*
 * Builds a serializable display model for one message. The location comes from the parent action,
 * and the message's last-modified timestamp supplies both the date part and the time part. Voice
 * playback state is kept as an enum beside the message.
 */
package action.ui

import datetime.ActionDate
import datetime.ActionTime
import android.view.View
import app.action.Action
import app.action.Message
import java.io.Serializable

data class ActionMessageUIModel(val location: String,
                                val date: ActionDate,
                                val time: ActionTime,
                                val body: String,
                                val bodyList: List<View>? = listOf(),
                                val imageUrl: String?,
                                val voiceMessageStatus: VoiceMessageStatus?,
                                val message: Message) : Serializable {

    /**
     * bodyList is not passed here, so it stays an empty list; an action with a null municipality
     * gets an empty location.
     */
    constructor(action: Action, message: Message) :
            this(location = action.municipality ?: "",
                 date = ActionDate(message.lastModifiedDateTime),
                 time = ActionTime(message.lastModifiedDateTime),
                 body = message.body,
                 imageUrl = message.imageUrl,
                 voiceMessageStatus = if (message.voiceMessageUrl != null) {
                     VoiceMessageStatus.STOPPED
                 } else {
                     VoiceMessageStatus.UNAVAILABLE
                 },
                 message = message)

    /**
     * The constructor starts a message only in STOPPED, when a voice URL exists, or in
     * UNAVAILABLE.
     */
    enum class VoiceMessageStatus {
        PLAYING, STOPPED, LOADING, UNAVAILABLE
    }
}
