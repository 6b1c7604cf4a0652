/*
 * Records action-detail screen views and user interactions through the injected AnalyticsTracker,
 * and passes the action id as a string under the "action" key whenever an id is given. The public
 * methods that take isActive choose between paired private helpers, so the active and inactive
 * states report separate screen or event names. The class keeps no state except the tracker.
 */
package app.actiondetails

import app.analytics.AnalyticsTracker
import share.ShareChannel

class ActionAnalytics(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Screen views go through trackScreen. Every other method here uses trackEvent.
     */
    fun trackActionDetail(id: Long, isActive: Boolean) {

        if (isActive) {

            trackActiveScreen(id)
        } else {

            trackInactiveScreen(id)
        }
    }

    fun trackEmergencyCall(id: Long) {

        analyticsTracker.trackEvent("call_112", mapOf("action" to id.toString()))
    }

    /**
     * Cancel taps send only the event name for the given state, with no action id or other
     * parameters.
     */
    fun trackCancelTap(isActive: Boolean) {

        if (isActive) {

            trackActiveCancelTap()
        } else {

            trackInactiveCancelTap()
        }
    }

    fun trackActionMap(id: Long, isActive: Boolean) {

        if (isActive) {

            trackActiveMap(id)
        } else {

            trackInactiveMap(id)
        }
    }

    fun trackShare(id: Long, channel: ShareChannel) {

        // Only FACEBOOK and WHATS_APP get their own labels. Every other ShareChannel value is
        // reported with the label "other".
        val label = when (channel) {

            ShareChannel.FACEBOOK -> "Facebook"
            ShareChannel.WHATS_APP -> "WhatsApp"
            else -> "other"
        }
        analyticsTracker.trackEvent("share_action",
                mapOf("action" to id.toString(), "label" to label))
    }

    fun trackAddPhoto(id: Long) {

        analyticsTracker.trackEvent("add_a_photo_tap",
                mapOf("action" to id.toString()))
    }

    fun trackPlayAudio(id: Long) {

        analyticsTracker.trackEvent("play_audio_success",
                mapOf("action" to id.toString()))
    }

    private fun trackActiveScreen(id: Long) {

        analyticsTracker.trackScreen("action_detail_active_screen",
                mapOf("action" to id.toString()))
    }

    private fun trackInactiveScreen(id: Long) {

        analyticsTracker.trackScreen("action_detail_inactive_screen",
                mapOf("action" to id.toString()))
    }

    private fun trackActiveCancelTap() {

        analyticsTracker.trackEvent("action_detail_active_screen_cancel_tap")
    }

    private fun trackInactiveCancelTap() {

        analyticsTracker.trackEvent("action_detail_inactive_screen_cancel_tap")
    }

    private fun trackActiveMap(id: Long) {

        analyticsTracker.trackEvent("action_detail_active_map",
                mapOf("action" to id.toString()))
    }

    private fun trackInactiveMap(id: Long) {

        analyticsTracker.trackEvent("action_detail_inactive_map",
                mapOf("action" to id.toString()))
    }

    companion object
}
