package nl.mivemex

import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import D5.Bouncer
import D8.AndroidDeviceStatusDataSource
import D9.SettingsRepository
import E5.NoOpSuspendAction
import E9.BeagleLogTree
import E9.BeagleSetup
import K6.MembersInjector
import K9.AppInitializer
import L4.FirebaseRemoteConfigSettings
import L5.VersionChecker
import M5.VersionCheckConfiguration
import notification.client.SubscriptionsProvider
import app.notifications.NotificationSubscriptionsTrigger
import javax.inject.Inject
import nl.mivemex.generic.bouncer.UpdateLauncher
import nl.mivemex.notification.NotificationSubscriptionScheduler
import nl.mivemex.notification.NotificationSubscriptionsUpdateWorker
import nl.mivemex.notification.urbanairship.UrbanAirshipAutopilot
import nl.mivemex.region.location.UserLocationUpdateWorker
import app.di2.DiApplication
import app.util2.observeMain
import app.util2.subscribeOnIO
import app.location.RegionDisableHandler
import app.location.UserLocationController
import app.error.ErrorHandler
import wb.AppLogger

class MivemexApplication : DiApplication() {

    @Inject
    lateinit var crashReporter: ErrorHandler

    @Inject
    lateinit var subscriptionsProvider: SubscriptionsProvider

    @Inject
    lateinit var notificationManager: NotificationSubscriptionScheduler

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var initUserLocation: RegionDisableHandler

    @Inject
    lateinit var scheduleUserLocations: UserLocationController

    @Inject
    lateinit var userLocationUpdateWorkerInjector: MembersInjector<UserLocationUpdateWorker>

    @Inject
    lateinit var notificationSubscriptionsTrigger: NotificationSubscriptionsTrigger

    @Inject
    lateinit var notificationSubscriptionsUpdateWorker: MembersInjector<NotificationSubscriptionsUpdateWorker>

    @Inject
    lateinit var androidDeviceStatusDataSource: AndroidDeviceStatusDataSource

    @Inject
    lateinit var versionCheckConfiguration: VersionCheckConfiguration

    @Inject
    lateinit var beagleTree: BeagleLogTree

    // Forwards logged errors that carry a throwable to the crash reporter
    private class CrashReportingTree(private val crashReporter: ErrorHandler) : AppLogger.Tree() {
        /**
         * Only ERROR-priority entries that carry a throwable reach the crash reporter; plain error
         * messages are dropped.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.ERROR && t != null) {
                crashReporter.onError(t)
            }
        }
    }

    private fun registerLifecycleObserver() {
        // The process lifecycle covers the whole app, so the observer gets app-wide foreground and
        // background events rather than per-activity ones.
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(androidDeviceStatusDataSource)
    }

    private fun initFirebase() {
        // The default FirebaseApp must exist before FirebaseRemoteConfig.getInstance() is called
        // on the next line.
        FirebaseApp.initializeApp(this)
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
        )
    }

    private fun initCrashReporter() {
        AppLogger.plant(CrashReportingTree(crashReporter))
    }

    private fun initUrbanAirship() {
        val autoPilot = UrbanAirshipAutopilot()
        val config = autoPilot.createConfig(applicationContext)
        UrbanAirshipAutopilot.automaticTakeOff(this, config, autoPilot)
    }

    private fun subscribeUserLocation() {
        // Each emission cancels scheduled location updates and refreshes notification
        // subscriptions; errors are only logged.
        initUserLocation.handleDisable()
            .subscribeOnIO()
            .observeMain()
            .subscribe(
                {
                    scheduleUserLocations.cancelUpdates()
                    notificationManager.refresh()
                },
                AppLogger::e
            )
    }

    private fun initVersionCheck() {
        // Inside this block `this` is VersionChecker, so the application is passed as
        // this@MivemexApplication.
        with(VersionChecker) {
            configure(versionCheckConfiguration)
            Bouncer.setCheck(
                checkForUpdates(NoOpSuspendAction, UpdateLauncher(this@MivemexApplication), NoOpSuspendAction)
            )
            Bouncer.start(this@MivemexApplication)
        }
    }

    private fun initBeagleTree() {
        BeagleSetup.setup(this)
        AppLogger.plant(beagleTree)
    }

    /**
     * Each step depends on the ones before it.
     */
    override fun onCreate() {
        super.onCreate()
        initFirebase()
        initVersionCheck()
        // Errors logged before this line are not forwarded to the crash reporter.
        initCrashReporter()
        AppInitializer.init()
        subscribeUserLocation()
        initUrbanAirship()
        registerLifecycleObserver()
        // Planted last, so this tree misses anything logged earlier in onCreate.
        initBeagleTree()
    }
}
