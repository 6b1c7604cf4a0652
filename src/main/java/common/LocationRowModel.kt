/*
 * Epoxy model for a settings row: bind sets the label and forwards taps to the stored lambda,
 * unbind detaches the listener again.
 */
package common

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import nl.mivemex.R

/** A tappable row with a label in the settings lists (layout view_settings_row). */
class LocationRowModel : EpoxyModel<View>() {

    @StringRes
    private var label: Int = 0
    private var onClick: (() -> Unit)? = null

    fun label(@StringRes label: Int): LocationRowModel = apply {
        onMutation()
        this.label = label
    }

    fun onClick(onClick: () -> Unit): LocationRowModel = apply {
        onMutation()
        this.onClick = onClick
    }

    override fun getDefaultLayout(): Int = R.layout.view_settings_row

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.settings_row_label).setText(label)
        // The listener reads onClick at tap time, so with no lambda set a tap does nothing.
        view.setOnClickListener { onClick?.invoke() }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    /**
     * Lambdas compare by identity, so only whether one is set counts; replacing one lambda with
     * another is not seen as a change.
     */
    override fun equals(other: Any?): Boolean =
        other is LocationRowModel && super.equals(other) && label == other.label && (onClick == null) == (other.onClick == null)

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + label) + if (onClick != null) 1 else 0
}
