/*
 * An Epoxy model that builds its TextView in code. It picks the title from the message status, and
 * for a start message also from the action type. The setters return the model, so they can be
 * chained before the model is added.
 */
package app.epoxy

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import app.action.ActionType
import app.action.Message
import com.airbnb.epoxy.EpoxyModel

/**
 * Title row above each group of messages in the thread (new, update, ended).
 */
class SectionHeaderViewModel : EpoxyModel<TextView>() {

    private var actionType: ActionType = ActionType.NORMAL
    private var messageStatus: Message.MessageStatus = Message.MessageStatus.UNKNOWN

    fun actionType(actionType: ActionType) = apply { this.actionType = actionType }

    fun messageStatus(messageStatus: Message.MessageStatus) = apply { this.messageStatus = messageStatus }

    /**
     * No layout resource exists. buildView creates the view, so this value is never inflated.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, 0)
        setTypeface(typeface, Typeface.BOLD)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: TextView) {
        view.text = when (messageStatus) {
            Message.MessageStatus.START -> if (actionType == ActionType.DBO) "Oproep" else "Nieuw bericht"
            Message.MessageStatus.UPDATE -> "Update"
            Message.MessageStatus.END -> "Afgelopen"
            Message.MessageStatus.UNKNOWN -> "Bericht"
        }
    }

    override fun getViewType(): Int = 0

    /**
     * Both fields take part, so Epoxy's diff sees a changed title as a changed model and binds it
     * again.
     */
    override fun equals(other: Any?) = other is SectionHeaderViewModel && super.equals(other) &&
        actionType == other.actionType && messageStatus == other.messageStatus

    /**
     * Mixes in the same fields as equals, so equal models hash alike.
     */
    override fun hashCode() = (super.hashCode() * 31 + actionType.hashCode()) * 31 + messageStatus.hashCode()
}
