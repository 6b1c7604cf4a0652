package action.usecase

import Y6.b_2
import app.pelrelor.ActionRegionRepository
import app.geo.ActionRegion

class RemoveRegions(private val regionRepository: ActionRegionRepository) {

    /**
     * Hands the given list to saveRegions unchanged; an empty list is passed through.
     */
    fun removeRegions(regions: List<ActionRegion>): b_2 {
        return regionRepository.saveRegions(regions)
    }
}
