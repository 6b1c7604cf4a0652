/*
 * Offers one sum, offset, which moves a point along a great circle by a distance and a heading.
 */
package app.geodesy

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Great-circle sums on a spherical earth (radius 6 371 009 m, as the maps utilities use).
 */
object GeoMath {

    private const val EARTH_RADIUS_METERS = 6_371_009.0

    /** The point [distanceMeters] from [from] in the direction [headingDegrees] (0 = north, 90 = east). */
    fun offset(from: LatLng, distanceMeters: Double, headingDegrees: Double): LatLng {
        // Turns metres into an angle in radians; 1000 m is about 0.000157 rad.
        val distance = distanceMeters / EARTH_RADIUS_METERS
        val heading = Math.toRadians(headingDegrees)
        val lat = Math.toRadians(from.latitude)
        val lng = Math.toRadians(from.longitude)
        val toLat = asin(sin(lat) * cos(distance) + cos(lat) * sin(distance) * cos(heading))
        // For a short hop at heading 0 the sine term is 0, so the longitude stays put. The
        // latitude then grows by the angle: 1000 m north adds about 0.009 degrees.
        val toLng = lng + atan2(sin(heading) * sin(distance) * cos(lat), cos(distance) - sin(lat) * sin(toLat))
        return LatLng(Math.toDegrees(toLat), Math.toDegrees(toLng))
    }
}
