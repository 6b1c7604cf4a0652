/*
 * A vertical, centred overlay with a spinner and a text line, both inflated from the loader view
 * binding. The show methods set the spinner's visibility and the text, then make the whole view
 * visible. hide takes it out of layout.
 */
package nl.mivemex.generic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import nl.mivemex.R
import nl.mivemex.databinding.ViewLoaderBinding

/**
 * Full-area loading indicator: a spinner above a line of text. [showError] keeps the area covered
 * but swaps the spinner for the generic error text.
 */
class LoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ViewLoaderBinding
    private val progress: ProgressBar

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // A clickable view consumes touches, so taps do not reach the views under the loader while
        // it is shown.
        isClickable = true
        binding = ViewLoaderBinding.inflate(LayoutInflater.from(context), this)
        // Requires the inflated layout to have placed a ProgressBar as this view's first child.
        // Anything else there throws ClassCastException.
        progress = getChildAt(0) as ProgressBar
    }

    fun start() = showLoading()

    /**
     * start and showLoading both end here with the loading string as the title.
     */
    fun showLoading() = showWithTitle(context.getString(R.string.loading))

    fun showWithTitle(title: String) {
        // Brings the spinner back in case showError hid it.
        progress.visibility = VISIBLE
        binding.loaderText.text = title
        visibility = VISIBLE
    }

    fun showError() {
        // GONE also frees the spinner's space, so the error text moves into its place.
        progress.visibility = GONE
        binding.loaderText.setText(R.string.generic_error)
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
