/*
 * Holds the add-or-edit subject form state and builds it from a plain location, a region search
 * result, an existing ActionRegion or an Area. Fresh picks start at SearchRadius.KM_1, while
 * ActionRegion and Area keep their saved radius option.
 */
package app.subject

import app.geo.ActionRegion
import app.geo.Area
import app.geo.Location
import app.geo.RegionSearchResult
import app.geo.SearchRadius

data class AddOrEditSubjectUiModel(
    val searchQuery: String?,
    val locationName: String,
    val location: Location,
    val radius: SearchRadius,
    val regionName: String?,
) {
    constructor(locationName: String, location: Location) : this(
        "",
        locationName,
        location,
        SearchRadius.KM_1,
        null,
    )

    constructor(locationQuery: String, regionSearchResult: RegionSearchResult) : this(
        locationQuery,
        regionSearchResult.address,
        regionSearchResult.location,
        SearchRadius.KM_1,
        null,
    )

    constructor(actionRegion: ActionRegion) : this(
        actionRegion.searchQueryUsed,
        actionRegion.areaLocationName,
        actionRegion.area.location,
        actionRegion.area.radiusOption,
        actionRegion.name,
    )

    /**
     * Leaves query and location name empty, so only the area and region name carry over.
     */
    constructor(area: Area, regionName: String) : this(
        "",
        "",
        area.location,
        area.radiusOption,
        regionName,
    )

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; built once on first
     * read.
     */
    val area by lazy {
        Area(
            location,
            radius,
        )
    }
}
