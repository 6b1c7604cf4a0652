/*
 * Builds a long-duration Material snackbar on this view, resolving the colour resource through the
 * view's context before tinting its background.
 */
package extensions

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/** Shows the text in a snackbar over this view, on the given background colour. */
fun View.showMessage(@StringRes text: Int, @ColorRes backgroundRes: Int) {
    Snackbar.make(this, text, Snackbar.LENGTH_LONG)
        .setBackgroundTint(ContextCompat.getColor(context, backgroundRes))
        .show()
}
