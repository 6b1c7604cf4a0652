package app.android

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object EditTextExtensions {

    /**
     * Koppel een [TextWatcher] aan een [EditText] die de huidige tekst doorgeeft
     * aan de [action] wanneer de tekst verandert.
     *
     * @return Het [TextWatcher] object, handig voor het verwijderen van de listener.
     */
    fun EditText.addOnTextChangedListener(action: (String) -> Unit): TextWatcher {
        // Only onTextChanged reports, and it fires on every change, including a programmatic
        // setText.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is reported as an empty string.
                action(s?.toString() ?: "")
            }
        }

        addTextChangedListener(watcher)

        // Keep this reference: removeTextChangedListener and replaceTextSilently need the same
        // instance.
        return watcher
    }

    fun EditText.onFocusGained(action: () -> Unit) {
        // This replaces any existing focus listener on the view. Losing focus is ignored.
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) action()
        }
    }

    /** Verplaats de cursor naar het einde van de tekst. */
    fun EditText.moveCursorToEnd() {
        // text.length is the position just after the last character.
        setSelection(text.length)
    }

    /**
     * Wijzig de tekst alleen als [value] verschilt van de huidige tekst van de [EditText].
     */
    fun EditText.setTextIfChanged(value: String?) {
        // Skipping equal text avoids firing the watchers and resetting the cursor. A null value
        // always differs and clears the text.
        if (value != text.toString()) {
            setText(value)
        }
    }

    /**
     * Vervang de tekst zonder dat [textWatcher] de wijziging ziet.
     *
     * @param text De nieuwe tekst die de huidige tekst moet vervangen
     * @param textWatcher De [TextWatcher] die tijdens de vervanging wordt losgekoppeld
     * en daarna weer wordt toegevoegd.
     */
    fun EditText.replaceTextSilently(text: String, textWatcher: TextWatcher) {
        // The watcher is removed before setText and added back after it. Other attached watchers
        // still see the change.
        removeTextChangedListener(textWatcher)
        setText(text)
        addTextChangedListener(textWatcher)
    }

    /**
     * Vraag de focus voor de [EditText] en toon het toetsenbord.
     */
    fun EditText.showKeyboard() {
        requestFocus()
        // Because of as?, a missing service skips the keyboard instead of throwing.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(this, 0)
    }
}
