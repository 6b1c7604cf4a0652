package app.android

import androidx.appcompat.widget.Toolbar
import com.balysv.materialmenu.MaterialMenuDrawable

object ToolbarExtensions {

    /** Zet als navigatie-icoon een [MaterialMenuDrawable] op basis van de resource [colorRes], in de opgegeven [state]. */
    fun Toolbar.setNavigationIconWithState(colorRes: Int, state: MaterialMenuDrawable.IconState) =
        MaterialMenuDrawable(
            context,
            androidx.core.content.ContextCompat.getColor(context, colorRes),
            MaterialMenuDrawable.Stroke.REGULAR
        ).apply { setIconState(state) }.let { navigationIcon = it }
}
