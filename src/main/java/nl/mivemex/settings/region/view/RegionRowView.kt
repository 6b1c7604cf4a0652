/*
 * A row for one region with its name, a delete button and an arrow icon whose role depends on edit
 * mode. In edit mode the delete button shows, the icon becomes a drag handle and row clicks are
 * off. Outside edit mode the delete button is gone, the icon is a chevron and row clicks go to
 * onClick.
 */
package nl.mivemex.settings.region.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import nl.mivemex.R
import nl.mivemex.databinding.ViewRegionSettingsRegionBinding
import app.ui.SettingsRegionUIModel

class RegionRowView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    private val binding = ViewRegionSettingsRegionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * onClick has no setter; it is only reached after setIsEditing(false) has attached the row's
     * click listener.
     */
    var onClick: (() -> Unit)? = null

    var onRemoveClick: (() -> Unit)? = null
        set(listener) {
            field = listener
            binding.regionSettingsRegionDeleteButton.setOnClickListener(this::onRemoveClicked)
        }

    var onDrag: (() -> Unit)? = null
        set(listener) {
            field = listener
            // The touch listener on the icon is installed whenever onDrag is set and stays active
            // in both edit and non-edit mode.
            binding.arrowIcon.setOnTouchListener(this::onDragTouch)
        }

    /**
     * onDrag fires for every touch event the icon gets, including down, move and up, so one
     * gesture can call it many times. Returning true consumes each event.
     */
    private fun onDragTouch(view: View, motionEvent: MotionEvent): Boolean {
        onDrag?.invoke()
        return true
    }

    private fun onRemoveClicked(view: View) {
        onRemoveClick?.invoke()
    }

    private fun onRowClicked(view: View) {
        onClick?.invoke()
    }

    fun setIsEditing(isEditing: Boolean) {
        if (isEditing) {
            binding.regionSettingsRegionDeleteButton.isVisible = true
            binding.arrowIcon.setImageResource(R.drawable.ic_drag_handle_24)
            setOnClickListener(null)
        } else {
            // isGone removes the button from layout, so its space goes to the rest of the row.
            binding.regionSettingsRegionDeleteButton.isGone = true
            binding.arrowIcon.setImageResource(R.drawable.ic_chevron_right_24)
            setOnClickListener(this::onRowClicked)
        }
    }

    fun setRegion(region: SettingsRegionUIModel) {
        binding.regionNameText.text = region.name
    }

}
