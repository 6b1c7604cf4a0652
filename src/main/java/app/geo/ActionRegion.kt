/*
 * A named region with its area, location label, optional search query and subscription flag.
 */
package app.geo

import java.io.Serializable

data class ActionRegion(
    val id: Long,
    val name: String,
    val area: Area,
    val areaLocationName: String,
    val searchQueryUsed: String?,
    val subscribedForNotifications: Boolean,
) : Serializable
