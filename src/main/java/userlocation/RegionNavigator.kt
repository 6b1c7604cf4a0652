/*
 * Maps each UserLocationActionsNavigation value to one startActivity call on the given activity:
 * the action details screen for an action and area, the system location settings, or this app's
 * own settings page.
 */
package userlocation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import nl.mivemex.action.details.ActionDetailsActivity
import nl.mivemex.presentation.action.region.UserLocationActionsNavigation

/**
 * Carries out the navigation asked for by the user's-location tab.
 */
class RegionNavigator(private val activity: Activity) {

    fun navigate(navigation: UserLocationActionsNavigation) {
        when (navigation) {
            is UserLocationActionsNavigation.OpenAction ->
                activity.startActivity(ActionDetailsActivity.createIntent(activity, navigation.action, navigation.area))
            UserLocationActionsNavigation.OpenLocationSettings ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            UserLocationActionsNavigation.OpenAppSettings ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.packageName, null))
                )
        }
    }
}
