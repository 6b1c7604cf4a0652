/*
 * The user's own area together with whether they are subscribed.
 */
package app.geo

data class UserLocation(val area: Area, val isSubscribed: Boolean)
