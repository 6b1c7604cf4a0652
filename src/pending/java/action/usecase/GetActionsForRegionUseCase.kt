package action.usecase

import Y6.s_2
import app.action.Action
import app.geo.ActionRegion

class GetActionsForRegionUseCase(private val getActionsForArea: GetActionsForArea) {

    /**
     * Region lookups reuse the area query, keyed by the region's area.
     */
    fun getActionsForArea(actionRegion: ActionRegion): s_2<List<Action>> {
        return getActionsForArea.getActionsForArea(actionRegion.area)
                .M(listOf())
    }
}
