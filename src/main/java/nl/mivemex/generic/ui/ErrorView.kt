/*
 * A vertical, centred layout that shows the error view binding's title and message. showError
 * fills both texts from string resources and makes the view visible, and hide removes it from the
 * layout.
 */
package nl.mivemex.generic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import nl.mivemex.databinding.LayoutErrorViewBinding

/**
 * Full-area error message: an icon, a title and a message, hidden until [showError].
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: LayoutErrorViewBinding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Inflates the layout's views into this LinearLayout through the binding.
        binding = LayoutErrorViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showError(@StringRes title: Int, @StringRes message: Int) {
        binding.titleView.setText(title)
        binding.messageView.setText(message)
        // Set after both texts, so the view never appears with stale text.
        visibility = VISIBLE
    }

    fun hide() {
        // GONE takes the view out of layout instead of just hiding it.
        visibility = GONE
    }
}
