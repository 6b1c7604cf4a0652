/*
 * Starts the app: after super.onCreate(), onCreate runs a fixed series of setup steps that read
 * the @Inject fields. Firebase is set up first, so the Remote Config instance exists before
 * anything else runs. The update check is then handed to Bouncer, and two logging trees are
 * planted in AppLogger: one forwards errors to the crash reporter, the other feeds Beagle. The
 * user location stream, Urban Airship and the device status lifecycle observer come between these
 * steps.
 */
package nl.mivemex

import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalsanix.utility.bouncer.Bouncer
import app.data.provider.AndroidDeviceStatusDataSource
import app.onboarding.OnboardingRepository
import app.suspendaction.NoOpSuspendAction
import app.logging.BeagleLogTree
import app.logging.BeagleSetup
import dagger.MembersInjector
import app.startup.AppInitializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jalsanix.utility.bouncer.scenario.versioncheck.VersionChecker
import app.versioncheck.VersionCheckConfiguration
import notification.client.SubscriptionsProvider
import app.notifications.NotificationSubscriptionsTrigger
import javax.inject.Inject
import nl.mivemex.generic.bouncer.UpdateLauncher
import nl.mivemex.notification.NotificationSubscriptionScheduler
import nl.mivemex.notification.NotificationSubscriptionsUpdateWorker
import nl.mivemex.notification.urbanairship.UrbanAirshipAutopilot
import nl.mivemex.region.location.UserLocationUpdateWorker
import app.di.DiApplication
import app.util.observeOnMain
import app.util.subscribeOnIO
import app.location.UserLocationInitializer
import app.location.UserLocationController
import app.error.ErrorHandler
import app.logging.AppLogger

class MivemexApplication : DiApplication() {

    @Inject
    lateinit var crashReporter: ErrorHandler

    @Inject
    lateinit var subscriptionsProvider: SubscriptionsProvider

    @Inject
    lateinit var notificationSubscriptionScheduler: NotificationSubscriptionScheduler

    @Inject
    lateinit var onboardingRepository: OnboardingRepository

    @Inject
    lateinit var userLocationInitializer: UserLocationInitializer

    @Inject
    lateinit var userLocationController: UserLocationController

    @Inject
    lateinit var userLocationUpdateWorkerInjector: MembersInjector<UserLocationUpdateWorker>

    @Inject
    lateinit var notificationSubscriptionsTrigger: NotificationSubscriptionsTrigger

    @Inject
    lateinit var notificationSubscriptionsUpdateWorkerInjector: MembersInjector<NotificationSubscriptionsUpdateWorker>

    @Inject
    lateinit var androidDeviceStatusDataSource: AndroidDeviceStatusDataSource

    @Inject
    lateinit var versionCheckConfiguration: VersionCheckConfiguration

    @Inject
    lateinit var beagleTree: BeagleLogTree

    // Forwards logged errors that carry a throwable to the crash reporter
    private class CrashReportingTree(private val crashReporter: ErrorHandler) : AppLogger.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Only ERROR entries that carry a throwable reach the crash reporter. A warning with
            // an exception, or an error that has only a message, is dropped by this tree.
            if (priority == Log.ERROR && t != null) {
                crashReporter.onError(t)
            }
        }
    }

    private fun registerLifecycleObserver() {
        // ProcessLifecycleOwner reports the lifecycle of the whole process rather than of one
        // activity, so the data source sees the app move between foreground and background.
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(androidDeviceStatusDataSource)
    }

    private fun initFirebase() {
        // This must run before FirebaseRemoteConfig.getInstance() below, because that call needs
        // the default FirebaseApp.
        FirebaseApp.initializeApp(this)
        // A minimum fetch interval of 0 stops Remote Config from throttling fetches, so every
        // fetch asks the server. The settings are applied asynchronously and nothing waits for
        // them.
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
        // The config options are built from the application context, then passed to initialize
        // together with the same autopilot instance.
        val config = autoPilot.createAirshipConfigOptions(applicationContext)
        UrbanAirshipAutopilot.initialize(this, config, autoPilot)
    }

    private fun subscribeUserLocation() {
        // Each emission schedules the location updates and refreshes notification
        // subscriptions; errors are only logged.
        userLocationInitializer.initialize()
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(
                {
                    // Updates are scheduled first; the notification subscriptions are refreshed
                    // after that, on the main thread.
                    userLocationController.scheduleUpdates()
                    notificationSubscriptionScheduler.refresh()
                },
                AppLogger::e
            )
    }

    private fun initVersionCheck() {
        // Inside this block `this` is VersionChecker, so the application is passed as
        // this@MivemexApplication.
        with(VersionChecker) {
            // The configuration is applied before the check is built and handed to Bouncer.
            configure(versionCheckConfiguration)
            Bouncer.setCheck(
                checkForUpdates(NoOpSuspendAction.noOpInstance, UpdateLauncher(this@MivemexApplication), NoOpSuspendAction.noOpInstance)
            )
            // Bouncer is started only after setCheck, so the check is already registered when it
            // starts.
            Bouncer.start(this@MivemexApplication)
        }
    }

    private fun initBeagleTree() {
        // Beagle is set up before its tree is planted, so the tree has a target from the first log
        // call.
        BeagleSetup.setup(this)
        AppLogger.plant(beagleTree)
    }

    override fun onCreate() {
        super.onCreate()
        // Order matters here. Firebase and the version check come first, and the crash tree is
        // planted before the location subscription and the later steps.
        initFirebase()
        initVersionCheck()
        initCrashReporter()
        AppInitializer.init()
        subscribeUserLocation()
        initUrbanAirship()
        registerLifecycleObserver()
        initBeagleTree()
    }
}
