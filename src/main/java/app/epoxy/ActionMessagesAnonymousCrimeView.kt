/*
 * Shows a fixed text and a button that only forwards the tap to onButtonClick. bindAction just
 * dims the text to 60% opacity when the action is not active, as the message rows do.
 */
package app.epoxy

import action.ui.ActionUIModel
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Bottom of the message thread: the invitation to report what you know anonymously.
 */
class ActionMessagesAnonymousCrimeView(context: Context) : LinearLayout(context) {

    private val textView = TextView(context).apply {
        text = "Weet u meer, maar wilt u anoniem blijven? Meld het bij Meld Misdaad Anoniem."
    }
    private val button = Button(context).apply { text = "Meld anoniem" }

    var onButtonClick: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // This is 16 dp on every side; at density 3.0 that is 48 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(textView)
        addView(button)
        button.setOnClickListener { onButtonClick?.invoke() }
    }

    fun bindAction(action: ActionUIModel) {
        textView.alpha = if (action.isActive) 1f else 0.6f
    }
}
