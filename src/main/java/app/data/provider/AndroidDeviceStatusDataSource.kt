/*
 * Reads the notification, location, battery, network and install state from Android system
 * services into a DeviceStatus. It also keeps a separate stream of the notifications-enabled flag,
 * fed by lifecycle starts. The state Observable reads everything fresh for each subscriber, but
 * the flag stream changes only when onStart runs, so it stays silent until this object is
 * registered and the app has started once.
 */
package app.data.provider

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.os.PowerManager
import app.android.ContextSettingsUtils.hasPermission
import android.net.ConnectivityManager
import android.os.Build
import app.device.DeviceInformation
import app.device.DeviceStatus
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.common.GoogleApiAvailabilityLight
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import nl.mivemex.notification.NotificationMessagingService

/**
 * The device's notification state as Android reports it. Registered on the process lifecycle, it
 * reads the state again each time the app comes to the foreground (the user may have changed it in
 * the system settings meanwhile).
 */
class AndroidDeviceStatusDataSource(private val context: Context) : DefaultLifecycleObserver, DataSourceProvider {

    /**
     * Holds the latest flag and replays it to new subscribers. It stays empty until the first
     * onStart, so an earlier subscriber waits.
     */
    private val notificationsEnabled = BehaviorSubject.create<Boolean>()

    /**
     * distinctUntilChanged drops repeats, so returning to the foreground with an unchanged setting
     * emits nothing.
     */
    val notificationsEnabledState: Observable<Boolean> get() = notificationsEnabled.distinctUntilChanged()

    override fun onStart(owner: LifecycleOwner) {
        notificationsEnabled.onNext(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }

    /** Read from Android at each subscription; online means a connected network. */
    override val state: Observable<DeviceStatus> get() = Observable.fromCallable {
        val notifications = NotificationManagerCompat.from(context)
        val power = context.getSystemService(PowerManager::class.java)
        val version = context.packageManager.getPackageInfo(context.packageName, 0)
        // Splits the version name at dots, dashes and spaces, and any non-numeric piece becomes
        // null. For example, 2.10.1-beta gives 2, 10, 1 and null, and 2.10 leaves the patch null.
        // An empty or missing name gives all nulls.
        val numbers = version.versionName.orEmpty().split('.', '-', ' ').map { it.toIntOrNull() }
        // The suppression covers the deprecated calls in this constructor call. An unknown channel
        // comes back null and leaves channelEnabled null. Before Android 10, background location
        // counts as granted because there is no separate permission. A missing Play services
        // package makes getPackageInfo throw, which runCatching turns into false.
        @Suppress("DEPRECATION")
        DeviceStatus(
            online = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected == true,
            pushNotification = notifications.areNotificationsEnabled(),
            channelEnabled = notifications.getNotificationChannel(PUSH_CHANNEL_ID)
                ?.let { it.importance != NotificationManager.IMPORTANCE_NONE },
            locationAuthorized = context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION),
            backgroundLocation = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || context.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            powerSaveMode = power.isPowerSaveMode,
            ignoringBatteryOptimizations = power.isIgnoringBatteryOptimizations(context.packageName),
            backgroundRestricted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                context.getSystemService(ActivityManager::class.java).isBackgroundRestricted,
            doNotDisturb = notifications.currentInterruptionFilter.let {
                // Any filter other than all or unknown, such as priority only, alarms or none,
                // counts as do not disturb.
                it != NotificationManager.INTERRUPTION_FILTER_ALL && it != NotificationManager.INTERRUPTION_FILTER_UNKNOWN
            },
            playServices = runCatching { context.packageManager.getPackageInfo(PLAY_SERVICES, 0) }.isSuccess,
            storeName = context.packageManager.getInstallerPackageName(context.packageName),
            engine = "fcm",
            appMajorVersion = numbers.getOrNull(0),
            appMinorVersion = numbers.getOrNull(1),
            appPatchVersion = numbers.getOrNull(2),
            appBuild = version.versionCode,
        )
    }

    /**
     * Built at each subscription from static Build fields; the serial is always null.
     */
    override val deviceInformation: Single<DeviceInformation>
        get() = Single.fromCallable {
            DeviceInformation("Android", Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY, null)
        }

    private companion object {
        /** The channel of general notifications, among them the test notification. */
        const val PUSH_CHANNEL_ID = NotificationMessagingService.GENERAL_NOTIFICATION_CHANNEL_ID
        /**
         * Play services' package name; finding it through the package manager is how the state
         * tells whether Play services are installed.
         */
        const val PLAY_SERVICES = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE
    }
}
