/*
 * Models what an action screen shows as one of two serializable states: full details of an action,
 * optionally measured against an area, or a lighter preview carrying location, radius, activity,
 * type and a country-wide flag.
 */
package action

import action.ui.ActionDistanceUIModel
import app.action.Action
import app.action.ActionType
import app.geo.Area
import app.geo.Location
import java.io.Serializable

sealed class ActionState : Serializable {
    data class ActionDetails(
        val municipality: String,
        val actionLocation: Location,
        val actionRadiusInMeters: Long,
        val actionDistanceUIModel: ActionDistanceUIModel?,
        val actionIsActive: Boolean,
        val actionRegionLocation: Location?,
        val actionRegionRadiusInMeters: Long?,
        val actionType: ActionType
    ) : ActionState() {
        /**
         * Builds details from an action and an optional area: the distance needs both the area and
         * its location, the region radius needs only the area, and a null municipality becomes an
         * empty string.
         */
        constructor(
            action: Action,
            area: Area?
        ) : this(
            municipality = action.municipality.orEmpty(),
            actionLocation = action.area.location,
            actionRadiusInMeters = action.area.radius,
            actionDistanceUIModel = area?.location?.let { areaLocation ->
                ActionDistanceUIModel(action.area.location.distanceTo(areaLocation))
            },
            actionIsActive = action.isActive,
            actionRegionLocation = area?.location,
            actionRegionRadiusInMeters = area?.radius,
            actionType = action.actionType
        )
    }

    data class ActionPreview(
        val location: Location,
        val radiusInMeters: Long,
        val isActive: Boolean,
        val actionType: ActionType,
        val countryWide: Boolean
    ) : ActionState()

    companion object
}
