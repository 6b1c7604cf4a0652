/*
 * A header with an edit button. Clicks on the button go to onEditClick. After layout, the button's
 * screen position and size go to onEditButtonDrawn. setIsEditing chooses the button's label or
 * hides it. Both callbacks are read when the event fires, so they can be replaced at any time.
 */
package nl.mivemex.settings.region.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import nl.mivemex.R
import nl.mivemex.databinding.ViewRegionSettingsRegionHeaderBinding

class RegionHeaderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    private val binding = ViewRegionSettingsRegionHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var onEditClick: (() -> Unit)? = null
        set(listener) {
            field = listener
            // The click listener is installed only when onEditClick is assigned, so before that
            // the button ignores taps.
            binding.regionSettingsRegionHeaderEditButton.setOnClickListener(this::onEditClicked)
        }

    var onEditButtonDrawn: ((Float, Float, Int, Int) -> Unit)? = null
    set(listener) {
        field = listener
        // Wait for layout so the button's screen position and size are known
        binding.regionSettingsRegionHeaderEditButton.post(this::reportEditButtonBounds)
    }

    /**
     * Reports the button's top-left corner in screen pixels from getLocationOnScreen, followed by
     * its width and height in pixels. It runs once for each assignment of onEditButtonDrawn, so
     * later moves or resizes are not reported.
     */
    private fun reportEditButtonBounds() {
        val location = IntArray(2)
        binding.regionSettingsRegionHeaderEditButton.getLocationOnScreen(location)

        onEditButtonDrawn?.invoke(
            location[0].toFloat(),
            location[1].toFloat(),
            binding.regionSettingsRegionHeaderEditButton.width,
            binding.regionSettingsRegionHeaderEditButton.height
        )
    }

    private fun onEditClicked(view: View) {
        onEditClick?.invoke()
    }

    /**
     * null hides the button with INVISIBLE, which keeps its space so the header does not shift.
     * true shows the edit label and false shows the refresh-location label.
     */
    fun setIsEditing(isEditing: Boolean?) {
        if (isEditing == null) {
            binding.regionSettingsRegionHeaderEditButton.setVisibility(View.INVISIBLE)
            return
        } else {
            binding.regionSettingsRegionHeaderEditButton.setVisibility(View.VISIBLE)
        }

        val stringRes = if (isEditing) {
            R.string.region_settings_edit_button
        } else {
            R.string.region_settings_refresh_location_button
        }
        binding.regionSettingsRegionHeaderEditButton.setText(stringRes)
    }

}
