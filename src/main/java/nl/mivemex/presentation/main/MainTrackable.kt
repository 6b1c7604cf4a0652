/*
 * Each menu event maps to one fixed event name passed to AnalyticsTracker.track. There is one call
 * per event, and no state is kept between calls, so the calls may come in any order.
 */
package nl.mivemex.presentation.main

import app.analytics.AnalyticsTracker

/**
 * The main screen's menu events: the burger menu opened or closed, and the tab chosen from it.
 */
class MainTrackable(private val tracker: AnalyticsTracker) {
    fun trackMenuClosed() {
        tracker.track("menu_close")
    }

    fun trackActionsTab() {
        tracker.track("menu_actions")
    }

    fun trackInformationTab() {
        tracker.track("menu_info")
    }

    fun trackMenuOpened() {
        tracker.track("menu_open")
    }

    fun trackSettingsTab() {
        tracker.track("menu_settings")
    }
}
