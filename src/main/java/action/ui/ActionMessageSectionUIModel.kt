/*
 * Holds one display section: a message status together with the display models of all messages
 * that share it.
 */
package action.ui

import app.action.Action
import app.action.Message
import java.io.Serializable

data class ActionMessageSectionUIModel(val messageType: Message.MessageStatus,
                                       val messages: List<ActionMessageUIModel>) : Serializable {

    /**
     * Each message is paired with the same action, which supplies the location for every entry.
     */
    constructor(messageType: Message.MessageStatus, action: Action, messages: List<Message>) :
            this(messageType, messages.map { ActionMessageUIModel(action, it) })
}
