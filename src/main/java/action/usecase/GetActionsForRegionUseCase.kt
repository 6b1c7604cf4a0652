/*
 * Takes only the first list emitted for the region's area as a Single, and gives an empty list if
 * the stream completes without one.
 */
package action.usecase

import io.reactivex.rxjava3.core.Single
import app.action.Action
import app.geo.ActionRegion

class GetActionsForRegionUseCase(private val getActionsForArea: GetActionsForArea) {

    fun getActionsForRegion(actionRegion: ActionRegion): Single<List<Action>> {
        return getActionsForArea.getActionsForArea(actionRegion.area)
                .first(listOf())
    }
}
