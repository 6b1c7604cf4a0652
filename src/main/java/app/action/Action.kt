/*
 * Models an action in an area with its messages and derives, once each on first access, whether it
 * is active and when it last changed.
 */
package app.action

import android.text.format.DateUtils
import app.geo.Area
import app.util.fromEpochSeconds
import java.io.Serializable
import java.util.Date
import org.joda.time.DateTime

data class Action(val id: Long,
                  val municipality: String?,
                  val actionType: ActionType,
                  val startTimeStamp: Long,
                  val endTimeStamp: Long?,
                  val messages: List<Message>,
                  val area: Area) : Serializable {

    /**
     * Cached, so the result never updates later; a CHILD_ALARM started 25 hours ago stays active
     * until one of its messages has status END.
     */
    val isActive: Boolean by lazy {
        // a NORMAL action older than a day is treated as ended
        if (actionType == ActionType.NORMAL && isExpired()) {
            false
        } else {
            messages.none { it.messageType == Message.MessageStatus.END }
        }
    }

    val latestMessage: Message? by lazy {
        // Null when there are no messages; on a tie the earlier message in the list wins.
        messages.maxByOrNull { it.lastModified }
    }

    val latestMessageTime: Long? by lazy {
        latestMessage?.lastModified
    }

    val latestMessageDateTime: DateTime? by lazy {
        latestMessageTime?.let { fromEpochSeconds(it) }
    }

    private fun isExpired(): Boolean {
        return Date().time - startTimeStamp > DateUtils.DAY_IN_MILLIS
    }

    companion object

}
