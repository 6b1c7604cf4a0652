package api.model

import com.google.gson.annotations.SerializedName
import app.geo.Area
import app.geo.Location

/**
 * Class representing the response for a geographical area.
 * For area definition purposes.
 */
internal data class AreaResponse(
    @SerializedName(KEY_LATITUDE) val latitude: Double,
    @SerializedName(KEY_LONGITUDE) val longitude: Double,
    @SerializedName(KEY_RADIUS) val radius: Long
) {
    /**
     * Converts the AreaResponse to an [Area].
     */
    fun toGeoArea(): Area = Area(Location(latitude, longitude), radius)

    /**
     * Latitude and longitude go into Location in that order; the radius is passed to Area
     * unchanged as a Long.
     */
    private companion object {
        /**
         * The latitude key for the area response
         */
        const val KEY_LATITUDE = "lat"

        /**
         * The longitude key for the area response
         */
        const val KEY_LONGITUDE = "lng"

        /**
         * The radius key for the area response
         */
        const val KEY_RADIUS = "radius"
    }
}
