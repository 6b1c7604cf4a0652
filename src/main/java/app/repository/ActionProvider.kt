/*
 * Reads actions as Observables: one action by its id, or a list for an area.
 */
package app.repository

import app.action.Action
import app.geo.Area
import io.reactivex.rxjava3.core.Observable

interface ActionProvider {
    fun getAction(actionId: Long): Observable<Action>
    /**
     * The area argument may be null.
     */
    fun getActions(area: Area?): Observable<List<Action>>
}
