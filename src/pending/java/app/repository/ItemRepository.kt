package app.repository

import app.action.Action
import app.geo.Area
import Y6.m_2

interface ItemRepository {
    fun getItem(itemId: Long): m_2<Action>
    /**
     * The area argument may be null.
     */
    fun getItems(area: Area?): m_2<List<Action>>
}
