/*
 * Sealed set of one-shot screen events, where only OpenAction carries the chosen action and the
 * region's optional area.
 */
package app.actions

import action.ui.ActionUIModel
import app.geo.Area

sealed class ActionsEvent {
    data class OpenAction(
        val action: ActionUIModel,
        val actionRegionArea: Area?
    ) : ActionsEvent()

    object Dismiss : ActionsEvent()

    object Reset : ActionsEvent()

    object Reload : ActionsEvent()
}
