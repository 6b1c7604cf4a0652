/*
 * Provides Context extensions that check runtime permissions, read theme attribute data and open
 * system settings screens. Each opener builds an Intent and passes it to startActivitySafely. Most
 * add FLAG_ACTIVITY_NEW_TASK, which lets them start from a Context that is not an Activity.
 * requestIgnoreBatteryOptimizations picks which screen to open from the current PowerManager
 * state.
 */
package app.android

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.PowerManager
import android.util.TypedValue
import app.androidext.startActivitySafely

/**
 * Hulpprogramma-methoden voor toestemming en instellingenextensies.
 */
object ContextSettingsUtils {

    /**
     * Any result other than PERMISSION_GRANTED gives false.
     */
    fun Context.hasPermission(permission: String): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The Boolean from resolveAttribute is ignored. If the attribute does not resolve, the result
     * is whatever data the TypedValue already held. For a new TypedValue that is its default
     * value.
     */
    fun Context.resolveAttributeData(
        resId: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int = typedValue.also { theme.resolveAttribute(resId, it, resolveRefs) }.data

    /**
     * Either fine or coarse location permission is enough for true.
     */
    fun Context.hasLocationPermission(): Boolean =
        hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

    fun Context.openIgnoreBatteryOptimizationSettings() {
        // Sets no data, so this opens the general list of battery optimization settings.
        startActivitySafely(
            Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun Context.openAppDetailsSettings() {
        // The "package" URI built from packageName points the screen at this app's own details
        // page.
        startActivitySafely(
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", packageName, null))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun Context.openBatterySaverSettings() {
        startActivitySafely(
            Intent(android.provider.Settings.ACTION_BATTERY_SAVER_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun Context.openDoNotDisturbSettings() {
        // Uses a raw action string rather than a Settings constant.
        startActivitySafely(
            Intent("android.settings.ZEN_MODE_SETTINGS")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun Context.openWirelessSettings() {
        startActivitySafely(
            Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun Context.openAppNotificationSettings() {
        startActivitySafely(
            Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
                // EXTRA_APP_PACKAGE selects this app's notification settings page.
                putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
            }
        )
    }

    /** Open de Play Store-pagina van [packageName]. */
    fun Context.openPlayStore(packageName: String) {
        // Unlike the other openers, no FLAG_ACTIVITY_NEW_TASK is added here.
        startActivitySafely(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }

    /**
     * Vraagt om de app uit te sluiten van accu-optimalisatie; is dat al zo, of ontbreekt het scherm,
     * dan worden de instellingen voor accu-optimalisatie geopend.
     */
    @SuppressLint("BatteryLife")
    fun Context.requestIgnoreBatteryOptimizations() {
        // The cast assumes POWER_SERVICE always returns a PowerManager.
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // If the app is already exempt, the request dialog is skipped and the general settings
        // list opens instead.
        if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
            openIgnoreBatteryOptimizationSettings()
        } else {
            // The trailing lambda, which opens the general settings list, is handed to
            // startActivitySafely as its fallback.
            startActivitySafely(
                Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    .setData(Uri.fromParts("package", packageName, null))
            ) {
                openIgnoreBatteryOptimizationSettings()
            }
        }
    }
}
