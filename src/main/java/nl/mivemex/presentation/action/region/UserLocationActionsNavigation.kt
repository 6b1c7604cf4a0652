/*
 * The three destinations the user's-location tab can request. The view model posts them as one-off
 * events.
 */
package nl.mivemex.presentation.action.region

import action.ui.ActionUIModel
import app.geo.Area

/**
 * Where the user's-location tab sends the user.
 */
sealed class UserLocationActionsNavigation {
    /**
     * area is null until the first list of actions has loaded.
     */
    data class OpenAction(val action: ActionUIModel, val area: Area?) : UserLocationActionsNavigation()

    object OpenLocationSettings : UserLocationActionsNavigation()

    object OpenAppSettings : UserLocationActionsNavigation()
}
