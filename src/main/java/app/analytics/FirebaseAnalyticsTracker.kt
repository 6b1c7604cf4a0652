/*
 * Sends analytics events to Firebase: track logs the event, copies each parameter into a Bundle as
 * a string, and logs it under the event name. trackScreen goes through track, so screens arrive as
 * ordinary events.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.logging.AppLogger
import analytics.EventTracker
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(context: Context) : AnalyticsTracker, EventTracker {

    /**
     * This is created on the first track call, so construction does not fetch the Firebase
     * instance.
     */
    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    override fun track(eventName: String, parameters: Map<String, String>) {
        AppLogger.log("Firebase is tracking event: $eventName with parameters: $parameters")

        val bundle = Bundle()

        parameters.entries.forEach { entry ->
            bundle.putString(entry.key, entry.value)
        }

        analytics.logEvent(eventName, bundle)
    }

    override fun trackScreen(screenName: String, parameters: Map<String, String>) {
        track(screenName, parameters)
    }
}
