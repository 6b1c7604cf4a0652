/*
 * Sends the account-link screen's view and its two taps to the analytics tracker. There is one
 * tracker call per method call, and none of them carries parameters.
 */
package app.accountlink

import app.analytics.AnalyticsTracker

class LinkAccountAnalytics(private val tracker: AnalyticsTracker) {

    /**
     * These names go to the tracker as they are; renaming them splits reports between old and new
     * names.
     */
    companion object {
        const val SCREEN_NAME = "speak_message_screen"
        const val EVENT_OFF = "speak_message_off_tap"
        const val EVENT_CANCEL = "speak_message_screen_cancel_tap"
    }

    /**
     * Every call is recorded, so calling it on each display counts repeated views.
     */
    fun trackScreenView() {
        tracker.trackScreen(SCREEN_NAME)
    }

    fun trackOffTap() {
        tracker.trackEvent(EVENT_OFF)
    }

    fun trackCancelTap() {
        tracker.trackEvent(EVENT_CANCEL)
    }

}
