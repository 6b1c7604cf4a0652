/*
 * A circular area, made of a centre Location and a radius in metres, that can test overlap with
 * another area.
 */
package app.geo

import app.projection.Projection
import java.io.Serializable

data class Area(
    var location: Location,
    var radius: Long
) : Serializable {
    constructor(location: Location, radius: SearchRadius) : this(location, radius.meters)

    /**
     * Finds the SearchRadius whose meters equal radius: 500 gives M_500 and 1000 gives KM_1, while
     * 750 matches nothing and falls back to KM_1.
     */
    val radiusOption get() = SearchRadius.values().find { radius == it.meters } ?: SearchRadius.KM_1

    /**
     * True when the circles touch or overlap: centres 700 m apart with radii 250 and 500 count,
     * since 700 ≤ 750.
     */
    fun isNearby(area: Area): Boolean = location.distanceTo(area.location) <= radius + area.radius

    fun localize(): Area {
        return Area(
            location = Location(
                Projection.project(location.latitude),
                Projection.project(location.longitude)
            ),
            radius = radius
        )
    }
}
