/*
 * Returns Geohash's list of cells, either whole or cut down to its first cell.
 */
package app.regions

import app.location.db.Geohash

/**
 * Turns a circle into the geohash cells (precision 6) the push service's tags are made of:
 * the centre cell alone, or with every cell inside the radius and the centre's shorter prefixes.
 */
class GeoHashEncoder(private val geohash: Geohash = Geohash()) {

    fun encode(lat: Double, lng: Double, radius: Double, includeNeighbors: Boolean): Collection<String> {
        // radius is passed as radiusKm, so callers must give kilometres; take(1) of an empty list
        // stays empty.
        val cells = geohash.findNearby(latitude = lat, longitude = lng, radiusKm = radius)
        // The first cell is the centre (grid offset 0, 0).
        return if (includeNeighbors) cells else cells.take(1)
    }
}
