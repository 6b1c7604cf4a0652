/*
 * Runs a suspending region search for a text query and returns its results, or an empty list.
 */
package app.region.usecase

import app.region.RegionFetcher
import app.geo.RegionSearchResult

class SearchRegionLocations(
    private val searchRepository: RegionFetcher
) {

    suspend operator fun invoke(query: String): List<RegionSearchResult> {
        // Only a zero-length query skips the fetch, so a query of spaces still reaches
        // fetchRegions.
        return if (query.isNotEmpty()) {
            searchRepository.fetchRegions(query) ?: emptyList()
        } else {
            emptyList()
        }
    }
}
