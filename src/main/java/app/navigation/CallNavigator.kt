/*
 * Starts the dialer from the given activity, with EMERGENCY_NUMBER already filled in.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialer with the emergency number (the "call 112" button of action details and the
 * "call the police" button of the action map).
 */
class CallNavigator(private val activity: Activity) {

    fun callPolice() {
        // ACTION_DIAL only fills in the number and the user still presses call, so no call
        // permission is needed.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$EMERGENCY_NUMBER")))
    }

    companion object {
        const val EMERGENCY_NUMBER = "112"
    }
}
