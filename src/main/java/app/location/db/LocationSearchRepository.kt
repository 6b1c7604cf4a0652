/*
 * Adapts the location search service to RegionFetcher, turning up to 15 suggestions into
 * address-and-location results.
 */
package app.location.db

import api.LocationService
import app.region.RegionFetcher
import app.geo.Location
import app.geo.RegionSearchResult

class LocationSearchRepository(
    private val locationService: LocationService
) : RegionFetcher {

    // Parses a WKT "POINT(lon lat)" string
    private fun parsePoint(t: String): Location? {
        val coordRegex = Regex(
            pattern = "POINT\\s*\\(([-+]?[0-9]*\\.?[0-9]+)\\s+([-+]?[0-9]*\\.?[0-9]+)\\)"
        )

        // find matches anywhere in t and gives null if nothing matches. "POINT(37.6 55.7)" yields
        // longitude 37.6 and latitude 55.7.
        val coord = coordRegex.find(t) ?: return null

        val long = coord.groupValues[1].toDouble()
        val lat = coord.groupValues[2].toDouble()

        return Location(
            latitude = lat,
            longitude = long,
        )
    }

    override suspend fun fetchRegions(
        request: String
    ): List<RegionSearchResult> {
        return locationService.search(
            request,
            limit = 15
        ).data.suggestions.mapNotNull {
            // A suggestion without parsable coordinates is dropped, and a missing name becomes an
            // empty address.
            RegionSearchResult(
                address = it.displayName ?: "",
                location = it.coordinates?.let { it2 -> parsePoint(it2) } ?: return@mapNotNull null,
            )
        }
    }

    companion object
}
