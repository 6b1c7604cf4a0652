package app.repository

import app.action.Action
import app.geo.Area
import io.reactivex.rxjava3.core.Observable

interface ItemRepository {
    fun getItem(itemId: Long): Observable<Action>
    /**
     * The area argument may be null.
     */
    fun getItems(area: Area?): Observable<List<Action>>
}
