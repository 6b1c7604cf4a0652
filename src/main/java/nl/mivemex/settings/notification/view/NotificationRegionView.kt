/*
 * Shows a title and a toggle, inflated into this layout, and passes user changes of the toggle to
 * onChecked. Setting onChecked installs the toggle's listener. setChecked takes that listener off
 * while it writes the state, so the callback only hears user taps.
 */
package nl.mivemex.settings.notification.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import nl.mivemex.databinding.ViewNotificationSettingsRegionBinding

class NotificationRegionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    private val binding = ViewNotificationSettingsRegionBinding.inflate(LayoutInflater.from(context), this, true)

    var onChecked: ((Boolean) -> Unit)? = null
    set(listener) {
        field = listener
        // The listener is attached even when the callback is set to null; notifyChecked then does
        // nothing because invoke is null-safe.
        bindCheckListener()
    }

    private fun bindCheckListener() {
        binding.toggle.setOnCheckedChangeListener(this::notifyChecked)
    }

    private fun notifyChecked(buttonView: CompoundButton, isChecked: Boolean) {
        onChecked?.invoke(isChecked)
    }

    fun setChecked(checked: Boolean) {
        // Detach the listener so setting the state programmatically does not report a change
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = checked
        // Putting the listener back after the write keeps later user taps reporting, whether or
        // not onChecked has been set yet.
        bindCheckListener()
    }

    fun setText(text: CharSequence) {
        binding.titleText.text = text
    }

}
