/*
 * Launches the system settings screen for this app's own package, using a package URI built from
 * the activity's packageName; nothing is returned or awaited.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens this app's page in the system settings, where a permanently denied permission can be given.
 */
class AppDetailNavigator(private val activity: Activity) {

    fun navigate() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
