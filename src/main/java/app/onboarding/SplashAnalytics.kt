/*
 * Each trackSplashScreen call sends one screen event, named splash_screen, through the tracker.
 */
package app.onboarding

import app.analytics.AnalyticsTracker

/**
 * Analytics of the launcher screen.
 */
class SplashAnalytics(private val analyticsTracker: AnalyticsTracker) {

    fun trackSplashScreen() {
        analyticsTracker.trackScreen("splash_screen")
    }
}
