/*
 * Use case with a single call: it saves the given region list through the repository and returns
 * the save's Completable, adding no checks of its own.
 */
package action.usecase

import io.reactivex.rxjava3.core.Completable
import app.region.ActionRegionRepository
import app.geo.ActionRegion

class ReorderRegions(private val regionRepository: ActionRegionRepository) {

    /**
     * Hands the given list to saveRegions unchanged; an empty list is passed through.
     */
    fun reorderRegions(regions: List<ActionRegion>): Completable {
        return regionRepository.saveRegions(regions)
    }
}
