/*
 * A latitude and longitude pair in degrees that can measure its great-circle distance in metres to
 * another Location, using the spherical law of cosines.
 */
package app.geo

import java.io.Serializable
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

data class Location(var latitude: Double, var longitude: Double) : Serializable {

    /**
     * Gets the central angle between the points, turns it into degrees and scales it by metres per
     * degree. Two points on the equator one degree apart give about 111,319 m.
     */
    fun distanceTo(destination: Location): Double {
        val theta: Double = longitude - destination.longitude
        var dist: Double =
            sin(deg2rad(latitude)) * sin(deg2rad(destination.latitude)) + cos(
                deg2rad(
                    latitude
                )
            ) * cos(deg2rad(destination.latitude)) * cos(
                deg2rad(theta)
            )
        // rounding can push the cosine just outside [-1, 1]
        dist = acos(dist.coerceIn(-1.0, 1.0))
        dist = rad2deg(dist)
        dist *= 111318.84502145034 // meters in a single degree
        return dist
    }

    private fun deg2rad(deg: Double): Double {
        return Math.toRadians(deg)
    }

    private fun rad2deg(rad: Double): Double {
        return Math.toDegrees(rad)
    }

    companion object
}
