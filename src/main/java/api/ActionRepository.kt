/*
 * Maps the API's answers onto domain actions and resolves asset addresses through the
 * AssetUrlProvider. Each Observable makes its request when subscribed.
 */
package api

import app.action.Action
import app.assets.AssetUrlProvider
import app.geo.Area
import app.repository.ActionProvider
import io.reactivex.rxjava3.core.Observable

/**
 * The actions client behind [ActionProvider]: asks the API and turns the answers into domain actions.
 */
class ActionRepository internal constructor(
    private val actionService: ActionService,
    private val assetUrlProvider: AssetUrlProvider
) : ActionProvider {

    override fun getAction(actionId: Long): Observable<Action> =
        actionService.action(actionId).map { it.action.toDomain(assetUrlProvider) }

    /**
     * Retrofit leaves null query values out of the URL. A null area therefore sends no lat, lng or
     * radius at all, while an area without a location keeps its radius but drops both coordinates.
     */
    override fun getActions(area: Area?): Observable<List<Action>> =
        actionService.actions(area?.location?.latitude, area?.location?.longitude, area?.radius)
            .map { response -> response.actions.map { it.toDomain(assetUrlProvider) } }
}
