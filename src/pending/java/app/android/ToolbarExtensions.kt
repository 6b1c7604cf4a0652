package app.android

import androidx.appcompat.widget.Toolbar

object ToolbarExtensions {

    /** Zet als navigatie-icoon een [M9.a_2] op basis van de resource [iconRes], in de opgegeven [state]. */
    fun Toolbar.setNavigationIconWithState(iconRes: Int, state: M9.a_2.e_2) =
        M9.a_2(
            context,
            androidx.core.content.a_2.c(context, iconRes),
            M9.a_2.g_2.REGULAR
        ).apply { z(state) }.let { navigationIcon = it }
}
