/*
 * Pairs an area for the user's location with a list of actions.
 */
package app.action

import app.geo.Area

data class UserLocationActions(val userLocationArea: Area, val actions: List<Action>)
