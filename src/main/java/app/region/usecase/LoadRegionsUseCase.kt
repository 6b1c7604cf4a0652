/*
 * Passes the repository's stream of action-region lists through unchanged, so callers can observe
 * region updates.
 */
package app.region.usecase

import app.region.ActionRegionRepository
import app.geo.ActionRegion
import io.reactivex.rxjava3.core.Observable

class LoadRegionsUseCase(
    private val regionRepository: ActionRegionRepository
) {
    fun getRegions(): Observable<List<ActionRegion>> {
        return regionRepository.observeActionRegions()
    }
}
