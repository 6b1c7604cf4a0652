/*
 * The actions a region screen can emit: edit location, open a region, add a region.
 */
package app.ui

import app.geo.ActionRegion

sealed class RegionAction {
    object EditUserLocation : RegionAction()
    data class OpenRegion(val region: ActionRegion) : RegionAction()
    object AddRegion : RegionAction()
}
