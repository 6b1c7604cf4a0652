/*
 * Epoxy model that builds its own FrameLayout, inflates the header layout into it and binds a
 * string resource to its text view.
 */
package common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import nl.mivemex.R

/** A section title in the settings lists (layout view_settings_header). */
class HeaderModel : EpoxyModel<FrameLayout>() {

    @StringRes
    private var title: Int = 0

    fun title(@StringRes title: Int): HeaderModel = apply {
        // onMutation runs before the change so Epoxy can reject edits to a model it has already
        // taken in.
        onMutation()
        this.title = title
    }

    override fun getDefaultLayout(): Int = R.layout.view_settings_header

    override fun buildView(parent: ViewGroup): FrameLayout = FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_settings_header, this, true)
    }

    override fun bind(view: FrameLayout) {
        view.findViewById<TextView>(R.id.settings_header_text).setText(title)
    }

    /**
     * title is part of equals and hashCode so Epoxy's diffing rebinds a header whose only change
     * is its title.
     */
    override fun equals(other: Any?): Boolean = other is HeaderModel && super.equals(other) && title == other.title

    override fun hashCode(): Int = 31 * super.hashCode() + title
}
