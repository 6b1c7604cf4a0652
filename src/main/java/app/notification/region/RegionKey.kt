/*
 * Value type whose data-class equality makes two subscriptions equal when their centre, radius and
 * flag all match.
 */
package app.notification.region

import app.geo.Area

/**
 * One subscription: a circle and whether it is the user's own location. Encoded (Gson + Base64),
 * it is the subscription's identifier at the subscription service.
 */
data class RegionKey(
    val lat: Double,
    val lng: Double,
    val radius: Long,
    val locomotive: Boolean,
) {
    /**
     * Copies the area's centre and radius exactly as they are, with no rounding.
     */
    constructor(area: Area, locomotive: Boolean) :
        this(area.location.latitude, area.location.longitude, area.radius, locomotive)
}
