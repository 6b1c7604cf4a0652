/*
 * A vertical LinearLayout that changes where views land once inflation is done. Until
 * onFinishInflate sets the flag, children declared in XML are added normally. After that, a new
 * child goes into the descendant with the map container id, if one exists, and fills it.
 */
package nl.mivemex.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import nl.mivemex.R

/**
 * Root of the action details screen: a vertical column whose middle part is a SwipeRefreshLayout.
 * Its background is tinted with the action's colour. A view added into it after inflation (the
 * map preview fragment's) goes into the map slot of the scrolling content, under its clickable
 * overlay, so the title, distance and message thread keep their room.
 */
class SwipeRefreshMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var inflated = false

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Adds made after this point are redirected, so the layout's own XML children are never
        // redirected.
        inflated = true
    }

    /**
     * ViewGroup's other addView overloads end up here, so this one override catches every add.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        val mapSlot = if (inflated) findViewById<ViewGroup>(R.id.action_details_map_container) else null
        // The caller's index and params are ignored: the child goes in at index 0, drawn under the
        // slot's later children, and fills the slot.
        if (mapSlot == null) super.addView(child, index, params)
        else mapSlot.addView(child, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
