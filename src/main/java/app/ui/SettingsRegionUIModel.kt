/*
 * A settings list item whose name defaults to the wrapped region's name.
 */
package app.ui

import app.geo.ActionRegion

data class SettingsRegionUIModel(
    val name: String,
    val actionRegion: ActionRegion,
) {
    constructor(region: ActionRegion) : this(region.name, region)
}
