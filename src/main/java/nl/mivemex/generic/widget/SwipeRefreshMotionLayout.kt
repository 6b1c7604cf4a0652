package nl.mivemex.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the action details screen: a vertical column whose middle part is a SwipeRefreshLayout.
 * Its background is tinted with the action's colour; fragments added into it (the map preview)
 * go below the existing children.
 */
class SwipeRefreshMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
