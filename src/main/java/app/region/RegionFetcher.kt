/*
 * Declares a suspend lookup that turns a search string into a list of region search results.
 */
package app.region

import app.geo.RegionSearchResult

interface RegionFetcher {
    suspend fun fetchRegions(search: String): List<RegionSearchResult>
}
