/*
 * Sends an analytics event named "faulty_disabled_subscription" carrying the subscription's
 * latitude, longitude, radius and locomotive flag, each converted to a string.
 */
package notifications

import analytics.EventTracker

class SubscriptionFaultTracker(private val analyticsTracker: EventTracker) {

    fun trackFaultyDisabledSubscription(
        lat: Double,
        longitude: Double,
        radius: Long,
        locomotive: Boolean
    ) {
        val map = mapOf(
            "lat" to lat.toString(),
            "long" to longitude.toString(),
            "radius" to radius.toString(),
            "locomotive" to locomotive.toString()
        )

        analyticsTracker.track("faulty_disabled_subscription", map)
    }

    companion object
}
