/*
 * Adds a length cap that replaces existing input filters, and a TextWatcher whose callbacks are
 * forwarded as strings to optional lambdas.
 */
package app.util

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

fun EditText.setMaxLength(maxLength: Int): Unit
{
    // This replaces rather than appends, so earlier filters are dropped.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}

fun EditText.addTextChangeListeners(
    afterTextChanged: ((String) -> Unit)? = null,
    onTextChanged: ((String, Int, Int, Int) -> Unit)? = null,
    beforeTextChanged: ((String, Int, Int, Int) -> Unit)? = null)
{
    // Each call adds another watcher, and earlier ones stay attached.
    this.addTextChangedListener(object : TextWatcher
    {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
        {
            // A null s becomes the string "null" through Kotlin's toString.
            beforeTextChanged?.invoke(s.toString(), start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
        {
            onTextChanged?.invoke(s.toString(), start, count, after)
        }

        override fun afterTextChanged(s: Editable?)
        {
            afterTextChanged?.invoke(s.toString())
        }
    })
}
