/*
 * Answers PermissionProvider from the Android version alone: location above API 28 (P), and
 * background on API 33 (TIRAMISU) or later.
 */
package nl.mivemex.onboarding

import android.content.Context
import android.os.Build
import app.onboarding.PermissionProvider

class SdkVersionChecker(
    private val context: Context
) : PermissionProvider {

    override fun hasLocationPermission(): Boolean =
        Build.VERSION.SDK_INT > Build.VERSION_CODES.P

    override fun hasBackgroundPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
