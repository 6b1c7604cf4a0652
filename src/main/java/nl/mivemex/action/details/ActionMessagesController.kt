/*
 * Builds the action details list as Epoxy models from one ActionUIModel. The list starts with a
 * header, then gives each message section a section header followed by that section's messages,
 * and ends with the anonymous crime section. Each message body is parsed from markdown into views,
 * and text views are tinted with the action type's primary color. The parsed views are stored in a
 * copy of the message model. The click callbacks are mutable properties that the model listeners
 * read when clicked, so they can be set after construction.
 */
package nl.mivemex.action.details

import action.ui.ActionMessageUIModel
import action.ui.ActionUIModel
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.action.Message
import app.colors.primaryColor
import app.epoxy.AnonymousCrimeViewModel
import app.epoxy.ActionMessageViewModel
import app.epoxy.HeaderViewModel
import app.epoxy.SectionHeaderViewModel
import com.airbnb.epoxy.TypedEpoxyController
import com.m2mobi.markymark.MarkyMark

internal class ActionMessagesController(
    var markyMark: MarkyMark<View>,
    var onStartVoiceClick: ((message: ActionMessageUIModel) -> Unit)? = null,
    var onStopVoiceClick: (() -> Unit)? = null,
    var onAnonymousCrimeButtonClick: (() -> Unit)? = null,
) : TypedEpoxyController<ActionUIModel>() {

    // ------------------------------------------------------
    // region lifecycle
    // ------------------------------------------------------

    override fun buildModels(data: ActionUIModel) {
        // The order of the add calls is the order of rows on screen.
        bindHeader(data)

        data.messageSections.forEach { messageSection ->
            bindSectionHeader(data, messageSection.messageType)
            messageSection.messages.forEach { message ->
                bindMessage(data, message)
            }
        }
        bindAnonymousCrimeSection(data)
    }

    // ------------------------------------------------------
    // endregion
    // region bind methods
    // ------------------------------------------------------

    private fun bindHeader(action: ActionUIModel) {
        add(
            HeaderViewModel().apply {
                // The header id comes from the whole action's hash, so any change to the action
                // gives the header a new id.
                id(action.hashCode())
                setBindAction(action)
            }
        )
    }

    private fun bindSectionHeader(action: ActionUIModel, messageStatus: Message.MessageStatus) {
        add(
            SectionHeaderViewModel().apply {
                id(messageStatus.hashCode())
                actionType(action.actionType)
                messageStatus(messageStatus)
            }
        )
    }

    private fun bindMessage(action: ActionUIModel, message: ActionMessageUIModel) {
        val parsedMessage = parseMessage(action, message)
        add(
            ActionMessageViewModel().apply {
                id(message.hashCode())
                setActionType(action)
                setMessage(parsedMessage)
                // The controller's property is read on each click, so a callback assigned later
                // still takes effect without rebuilding the models.
                setOnStartVoiceClick { this@ActionMessagesController.onStartVoiceClick?.invoke(message) }
                setOnStopVoiceClick { this@ActionMessagesController.onStopVoiceClick?.invoke() }
            }
        )
    }

    private fun bindAnonymousCrimeSection(action: ActionUIModel) {
        add(
            AnonymousCrimeViewModel().apply {
                // The string prefix keeps this id separate from the header's, even though both use
                // the same action hash.
                id("anonymousCrime", action.hashCode().toLong())
                setBindAction(action)
                setOnButtonClick { onAnonymousCrimeButtonClick?.invoke() }
            }
        )
    }

    // ------------------------------------------------------
    // endregion
    // region helper methods
    // ------------------------------------------------------

    private fun parseMessage(
        action: ActionUIModel,
        message: ActionMessageUIModel
    ): ActionMessageUIModel {
        // Parsing happens on every model build, so each rebuild creates fresh views for every
        // message.
        val parsedMessages = markyMark.parseMarkdown(message.body)
            .map { parsedMessage ->
                if (parsedMessage is TextView) {
                    // Only TextView results are tinted, and other parsed views keep their own
                    // styling.
                    parsedMessage.setTextColor(action.actionType.primaryColor(parsedMessage.context))
                }
                parsedMessage
            }

        // Only bodyList is replaced, and every other field of the message is carried over
        // unchanged in the copy.
        return message.copy(
            bodyList = parsedMessages
        )
    }

    // ------------------------------------------------------
    // endregion
}
