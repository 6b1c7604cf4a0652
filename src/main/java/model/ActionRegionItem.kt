/*
 * Closed set of tab kinds for the overview pager; Header and Add are singletons, and Region reads
 * id and name from its wrapped region on each access.
 */
package model

import app.geo.ActionRegion

/**
 * One tab of the actions overview: the user's location first, then one per saved region, then the
 * "add region" tab.
 */
sealed class ActionRegionItem {
    object Header : ActionRegionItem()

    data class Region(val region: ActionRegion) : ActionRegionItem() {
        val id: Long get() = region.id
        val name: String get() = region.name
    }

    object Add : ActionRegionItem()
}
