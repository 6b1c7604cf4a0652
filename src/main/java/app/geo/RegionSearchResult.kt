/*
 * A search hit that pairs an address string with its Location.
 */
package app.geo

data class RegionSearchResult(val address: String, val location: Location)
