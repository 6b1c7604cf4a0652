/*
 * Shows two text lines, the bold location and the message count, which bindAction sets from the
 * action each time the row is bound.
 */
package app.epoxy

import action.ui.ActionUIModel
import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Top of the message thread: the action's place and how many messages it has.
 */
class ActionMessagesHeaderView(context: Context) : LinearLayout(context) {

    private val locationView = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val countView = TextView(context)

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        // The bottom padding is 0, so the count line sits directly above whatever row follows.
        setPadding(padding, padding, padding, 0)
        addView(locationView)
        addView(countView)
    }

    fun bindAction(action: ActionUIModel) {
        locationView.text = action.location
        countView.text = "${action.messageCount} berichten"
    }
}
