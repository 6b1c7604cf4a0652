/*
 * Extends EventTracker: events go through its track call, while every implementation has to supply
 * trackScreen itself.
 */
package app.analytics

import analytics.EventTracker

/**
 * Records named analytics events and screens, each with optional string parameters.
 */
interface AnalyticsTracker : EventTracker {

    fun trackScreen(screenName: String, parameters: Map<String, String> = emptyMap())

    /**
     * A default body, so implementers need to override it only to send events differently from
     * track.
     */
    fun trackEvent(eventName: String, parameters: Map<String, String> = emptyMap()) =
        track(eventName, parameters)

    fun trackScreenEvent(screenName: String) = trackScreen(screenName)
}
