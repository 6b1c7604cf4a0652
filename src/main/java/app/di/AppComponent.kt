/*
 * Wires the app's objects by hand. It keeps one shared instance of each repository, the network
 * layer and the analytics tracker, builds use cases and view models on demand, and fills each
 * screen's fields when that screen calls its inject method. Lazy properties are made on first read
 * and then shared, while getter properties build a new object on every read, so each caller of
 * those gets its own. The network layer and everything read from it need the backend system
 * property, because they are built from ServerSetting. The application's fields exist only once
 * injectApplication has run.
 */
package app.di

import action.usecase.GetActionsForArea
import action.usecase.GetActionsForRegionUseCase
import action.usecase.ObserveUserLocationActions
import actionlist.ActionListAnalytics
import actionlist.ActionListViewModel
import actionlist.SharedActiveActions
import app.actions.ActionsViewModel
import app.base.Provider
import app.config.ServerSetting
import app.network.NetworkModule
import app.region.AddOrEditRegionViewModel
import app.region.CreateRegionAnalytics
import app.region.EditCurrentLocationAnalytics
import app.region.EditRegionAnalytics
import app.region.usecase.AddLocationUseCase
import app.region.usecase.SaveAndSubscribeUseCase
import app.region.usecase.SearchRegionLocations
import app.location.UserLocationRadiusUpdater
import app.location.ObserveUserLocationArea
import tutorial.SetAddOrEditRadiusTutorialCompletedUseCase
import tutorial.AddOrEditRadiusTutorialIsCompletedUseCase
import nl.mivemex.region.addoredit.AddOrEditActionHandler
import nl.mivemex.region.addoredit.AddOrEditRegionActivity
import nl.mivemex.region.addoredit.AddOrEditRegionActivityInjector
import nl.mivemex.region.addoredit.AddOrEditRegionActivity_MembersInjector
import nl.mivemex.region.addoredit.AddOrEditRegionActivityProvider
import nl.mivemex.region.addoredit.ResourceTitleProvider
import tutorial.SetAddOrEditSearchTutorialCompletedUseCase
import tutorial.AddOrEditSearchTutorialIsCompletedUseCase
import app.region.usecase.LoadRegionsUseCase
import app.tutorial.TutorialRepository
import nl.mivemex.action.overview.ActionsOverviewFragment
import nl.mivemex.action.overview.ActionsOverviewFragmentInjector
import nl.mivemex.action.overview.ActionsOverviewFragment_MembersInjector
import nl.mivemex.action.overview.OverviewModule_ProvideSharedActiveActionTrackerFactory
import nl.mivemex.action.overview.ActionsOverviewNavigator
import regionpage.RegionFragment
import tutorial.AddRegionTutorialIsCompletedUseCase
import tutorial.SetAddRegionTutorialCompletedUseCase
import tutorial.spotlight.TutorialStatusStore
import tutorial.SetFirstActiveActionTutorialCompletedUseCase
import tutorial.FirstActiveActionTutorialIsCompletedUseCase
import userlocation.BaseFragment
import userlocation.BaseFragmentInjector
import userlocation.RegionNavigator
import userlocation.UserLocationRegionFragment
import android.app.Activity
import app.errors.ErrorMapper
import app.injection.InjectingBroadcastReceiver
import app.location.NotificationSubscriptionSync
import app.notifications.SynchronizeNotificationSubscriptions
import app.push.DeviceTokenProvider
import app.push.FirebaseDeviceTokenProvider
import app.push.NotificationRegistrar
import app.regions.GeoHashEncoder
import app.settings.NotificationRepository
import app.token.PreferencesTokenStorage
import app.token.TokenStorage
import dagger.MembersInjector
import nl.mivemex.notification.NotificationSubscriptionsWorkerFactory
import nl.mivemex.region.location.LocationUpdaterBootReceiver
import notification.client.NotificationClient
import notifications.NotificationSubscriptionRepository
import notifications.SubscriptionFaultTracker
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.FirebaseAnalyticsTracker
import app.data.provider.AndroidDeviceStatusDataSource
import app.error.ErrorHandler
import app.location.UserLocationInitializer
import app.location.UserLocationController
import app.location.db.RoomRegionRepository
import app.logging.BeagleLogTree
import app.logging.LogFormatter
import app.migration.MigrationStatusStore
import app.migration.OnboardingPreferences
import app.notifications.NotificationSubscriptionsTrigger
import app.onboarding.OnboardingPresenterImpl
import app.onboarding.OnboardingTracker
import app.onboarding.domain.SetOnboardingCompleted
import app.onboarding.SplashAnalytics
import app.region.ActionRegionRepository
import app.scheduler.UserLocationScheduler
import app.settings.NotificationSubscriptionsScheduler
import app.onboarding.OnboardingRepository
import app.versioncheck.VersionCheckConfiguration
import app.versioncheck.VersionCheckTexts
import migration.domain.IsMigrationCompleted
import migration.domain.MigrateUserDataToUrbanAirship
import migration.presentation.MigrationViewModel
import migration.domain.MigrationRepository
import migration.domain.SetMigrationStatus
import nl.mivemex.MivemexApplication
import nl.mivemex.R
import nl.mivemex.backgroundlocation.BackgroundLocationTutorialActivity
import nl.mivemex.backgroundlocation.BackgroundLocationTutorialActivityInjector
import nl.mivemex.backgroundlocation.BackgroundLocationTutorialActivity_MembersInjector
import nl.mivemex.backgroundlocation.BackgroundLocationTutorialNavigator
import nl.mivemex.data.AppDatabase
import nl.mivemex.migration.MigrationActivity
import nl.mivemex.migration.MigrationInjector
import nl.mivemex.migration.MigrationMembersInjector
import nl.mivemex.migration.MigrationNavigator
import nl.mivemex.notification.NotificationSubscriptionScheduler
import nl.mivemex.onboarding.MainNavigator
import nl.mivemex.onboarding.OnboardingActivity
import nl.mivemex.onboarding.OnboardingActivityInjector
import nl.mivemex.onboarding.OnboardingActivity_MembersInjector
import nl.mivemex.onboarding.OnboardingAnimator
import nl.mivemex.onboarding.OnboardingActivityProvider
import nl.mivemex.onboarding.SdkVersionChecker
import nl.mivemex.presentation.backgroundlocation.BackgroundLocationTutorialViewModel
import nl.mivemex.splash.StartScreenResolver
import nl.mivemex.splash.SplashActivity
import nl.mivemex.splash.SplashActivityInjector
import nl.mivemex.splash.SplashActivity_MembersInjector
import notification.client.SubscriptionsProvider
import onboarding.OnboardingGate
import nl.mivemex.image.viewer.ImageViewerMembersInjector
import nl.mivemex.image.viewer.ImageViewerInjector
import nl.mivemex.image.viewer.ImageViewerActivity
import nl.mivemex.action.map.FullScreenActionMapActivityInjector
import nl.mivemex.action.map.FullScreenActionMapActivity
import nl.mivemex.action.map.ActionMapFragment_MembersInjector
import nl.mivemex.action.map.ActionMapFragmentInjector
import nl.mivemex.action.map.ActionMapFragment
import app.navigation.CallNavigator
import action.ActionViewModel
import action.usecase.UploadImage
import nl.mivemex.image.share.ImageShareActivity
import nl.mivemex.image.share.ImageShareInjector
import nl.mivemex.image.share.ImageShareMembersInjector
import nl.mivemex.image.share.ImageShareNavigator
import nl.mivemex.image.share.ShareImageSource
import nl.mivemex.image.share.ImageShareActionIdProvider
import nl.mivemex.image.share.ImageShareImagePathProvider
import share.ImageShareTracker
import share.ImageShareViewModel
import validation.PhoneNumberValidator
import action.usecase.RemoveActionRegion
import action.usecase.ReorderRegions
import app.device.DeviceInfoAssembler
import app.device.DeviceInfoSource
import app.device.DeviceStatusObserver
import app.devicestatus.DeviceStatusFragment
import app.devicestatus.StringResolver
import app.analytics.SettingsAnalytics
import app.location.ObserveUserLocation
import app.notifications.FetchStoredDeviceToken
import app.notifications.FetchRemoteDeviceToken
import app.notifications.ObserveUserLocationNotificationSubscription
import app.notifications.SendNotificationReport
import app.notifications.SendTestNotification
import app.notifications.SetRegionNotificationSubscription
import app.notifications.SetUserLocationNotificationSubscription
import app.notifications.ui.NotificationAnalytics
import app.regions.NotificationSettingsViewModel
import app.settings.region.RegionSettingsFragment
import app.settings.region.RegionSettingsNavigator
import app.settings.region.ManageRegionsViewModel
import devicedata.DeviceIdRepository
import deviceid.DeviceIdProvider
import devicestatus.DeviceStatusViewModel
import nl.mivemex.settings.SettingsOverviewFragment
import nl.mivemex.settings.SettingsOverviewFragmentInjector
import nl.mivemex.settings.feedback.NotificationReportActivity
import nl.mivemex.settings.feedback.NotificationReportActivityInjector
import nl.mivemex.settings.feedback.NotificationReportActivity_MembersInjector
import nl.mivemex.settings.feedback.NotificationReportActivityProvider
import notifications.NotificationSender
import notificationreport.NotificationReportViewModel
import notificationsettings.NotificationSettingsFragment
import notificationsettings.NotificationSettingsNavigator
import tutorial.SetManageRegionsTutorialCompletedUseCase
import tutorial.ManageRegionsTutorialIsCompletedUseCase
import action.usecase.GetAction
import app.accountlink.AccountLinkPresenterImpl
import app.accountlink.LinkAccountAnalytics
import app.device.TextProvider
import app.notifications.ObserveClosestActionRegionArea
import app.notifications.ObserveSubscribedActionRegions
import app.notifications.ObserveSubscribedUserLocationArea
import app.notifications.ui.NotificationViewModel
import app.validation.IsValidEmailAddress
import com.jalsanix.dap.fcm.MessageStatusReporter
import nl.mivemex.account.link.LinkAccountActivity
import nl.mivemex.account.link.LinkAccountActivityInjector
import nl.mivemex.account.link.LinkAccountActivityProvider
import nl.mivemex.account.link.LinkAccountActivity_MembersInjector
import nl.mivemex.account.link.LinkAccountRouter
import nl.mivemex.account.link.intro.LinkAccountIntroActivity
import nl.mivemex.account.link.intro.LinkAccountIntroActivityInjector
import nl.mivemex.notification.ActionNavigator
import nl.mivemex.notification.NotificationArgsProvider
import nl.mivemex.notification.NotificationHandlerActivity
import nl.mivemex.notification.NotificationHandlerInjector
import nl.mivemex.notification.NotificationHandlerMembersInjector
import nl.mivemex.notification.NotificationMessagingInjector
import nl.mivemex.notification.NotificationMessagingMembersInjector
import nl.mivemex.notification.NotificationMessagingService
import app.analytics.menu.MenuAnalytics
import nl.mivemex.information.InformationOverviewFragment
import nl.mivemex.information.InformationOverviewInjector
import nl.mivemex.information.InformationOverviewMembersInjector
import nl.mivemex.main.MainActivity
import nl.mivemex.main.MainInjector
import nl.mivemex.main.MainMembersInjector
import nl.mivemex.presentation.main.MainTrackable
import nl.mivemex.presentation.main.MainViewModel
import nl.mivemex.presentation.action.region.UserLocationActionsViewModel
import app.actiondetails.ActionAnalytics
import app.actiondetails.ActionDetailsViewModel
import app.navigation.AppDetailNavigator
import nl.mivemex.action.details.ActionDetailsActivity
import nl.mivemex.action.details.ActionDetailsActivityInjector
import nl.mivemex.action.details.ActionDetailsActivity_MembersInjector
import nl.mivemex.action.details.ActionDetailsRegionAreaProvider
import nl.mivemex.action.details.ActionDetailsEasyImageProvider
import nl.mivemex.action.details.ActionDetailsActionProvider
import nl.mivemex.action.details.ActionDetailsImageLoaderProvider
import nl.mivemex.action.details.ActionDetailsMarkyMarkProvider
import nl.mivemex.action.details.ActionHandler
import nl.mivemex.action.map.ActionMapFragmentProvider

/**
 * The app's one component, written by hand in place of Hilt's generated one: the Hilt runtime's
 * entry points come from [HiltEntryPoints], every screen's `…Injector` is implemented here with its
 * `…_MembersInjector`, and [viewModelFactory] builds the project's view models.
 *
 * A screen joins with its injector in the class header, one `override fun inject…` below, and its
 * view model as one line in [viewModelFactory].
 */
class AppComponent(private val application: Application) : HiltEntryPoints(),
    ActionMapFragmentInjector, FullScreenActionMapActivityInjector, ImageViewerInjector, ActionDetailsActivityInjector,
    SplashActivityInjector, OnboardingActivityInjector, MigrationInjector, BackgroundLocationTutorialActivityInjector,
    InjectingBroadcastReceiver.ReceiverInjector, ActionsOverviewFragmentInjector, BaseFragmentInjector,
    ImageShareInjector, SettingsOverviewFragmentInjector, NotificationReportActivityInjector,
    NotificationMessagingInjector, NotificationHandlerInjector, MessageStatusReporter.EntryPoint,
    LinkAccountActivityInjector, LinkAccountIntroActivityInjector,
    MainInjector, InformationOverviewInjector, AddOrEditRegionActivityInjector {

    // Application-wide parts, each made once.
    val tutorialRepository: TutorialRepository by lazy { TutorialStatusStore(application) }
    /** The network layer on the backend that `app.config.ServerSetting` names (made on first use). */
    val network: NetworkModule by lazy {
        // Reads ServerSetting on first access. With no backend property this throws, and because a
        // failed lazy initializer leaves the value unset, the next read tries again.
        // migrationRepository is created here if nothing has read it yet.
        NetworkModule(ServerSetting.dataConfig(), ServerSetting.notificationConfig(), migrationRepository)
    }
    /**
     * A single active-actions tracker is passed to the overview, the region tab and the
     * user-location tab view models, so all three work with one instance.
     */
    val sharedActiveActions: SharedActiveActions by lazy { OverviewModule_ProvideSharedActiveActionTrackerFactory.provideSharedActiveActionTracker() }
    /**
     * Made on first read and then shared; every analytics wrapper built below wraps this one
     * tracker.
     */
    val analyticsTracker: AnalyticsTracker by lazy { FirebaseAnalyticsTracker(application) }
    /**
     * One handler for the process: the application's crash reporter field and every image-share
     * view model get it.
     */
    val errorHandler: ErrorHandler by lazy { ErrorHandler() }
    /**
     * Onboarding state, shared by the onboarding gate, the start-screen resolver, onboarding
     * completion and the background-location tutorial.
     */
    val onboardingRepository: OnboardingRepository by lazy { OnboardingPreferences(application) }
    /**
     * Migration state, shared by the network layer, the subscription repository, the notification
     * sender and every IsMigrationCompleted built below.
     */
    val migrationRepository: MigrationRepository by lazy { MigrationStatusStore(application) }
    /**
     * getInstance supplies the database, and both DAOs for the region repository come from it.
     */
    val database: AppDatabase by lazy { AppDatabase.getInstance(application) }
    /**
     * Typed as the concrete RoomRegionRepository and passed wherever a region repository is
     * needed, so every region read and write in the app goes through this one instance.
     */
    val actionRegionRepository: RoomRegionRepository by lazy {
        RoomRegionRepository(application, database.getRegionDao(), database.getUserLocationDao())
    }
    /** The push service's device token (Firebase Messaging). */
    val deviceTokenProvider: DeviceTokenProvider = FirebaseDeviceTokenProvider()
    /**
     * Stored in the app's preferences and shared by the registrar, the notification client and the
     * message status reporter.
     */
    val tokenStorage: TokenStorage by lazy { PreferencesTokenStorage(application) }
    /**
     * Building the registrar reads network, so it needs the backend property; it is made only when
     * something first asks for it.
     */
    val notificationRegistrar: NotificationRegistrar by lazy {
        NotificationRegistrar(tokenStorage, deviceTokenProvider, network.dapNotificationRepository, network.idCodec)
    }
    /**
     * The registrar is passed as a lambda, so building the provider builds neither the registrar
     * nor the network. Both are made when the provider first calls the lambda.
     */
    val subscriptionsProvider: SubscriptionsProvider by lazy { SubscriptionsProvider(deviceTokenProvider) { notificationRegistrar } }

    /** The push subscriptions' storage side: Room's regions against the subscription service. */
    val notificationRepository: NotificationRepository by lazy {
        // All of the repository's collaborators are made once, together with it; the fault tracker
        // reports through the shared analytics tracker.
        NotificationSubscriptionRepository(
            application, SubscriptionFaultTracker(analyticsTracker), deviceTokenProvider, actionRegionRepository,
            subscriptionsProvider, NotificationClient(deviceTokenProvider, tokenStorage), GeoHashEncoder(),
            migrationRepository, ErrorMapper(),
        )
    }
    /**
     * One data source for the whole process, shared by the application, the device-status
     * observers and the user-location view model, so there is a single notifications-flag stream.
     */
    val androidDeviceStatusDataSource: AndroidDeviceStatusDataSource by lazy { AndroidDeviceStatusDataSource(application) }

    /**
     * A getter, not lazy: every read makes a new use case, and only the repository behind it is
     * shared.
     */
    val isMigrationCompleted: IsMigrationCompleted get() = IsMigrationCompleted(migrationRepository)
    /**
     * Every read makes a new gate over the shared onboarding repository.
     */
    val onboardingGate: OnboardingGate get() = OnboardingGate(onboardingRepository)
    /**
     * Every read makes a new controller and scheduler, so the boot receiver, the application and
     * each user-location tab each get their own.
     */
    val userLocationController: UserLocationController get() = UserLocationController(UserLocationScheduler(application))
    /**
     * Every read makes a new trigger and scheduler; the application and each subscription
     * scheduler get separate ones.
     */
    val notificationSubscriptionsTrigger: NotificationSubscriptionsTrigger
        get() = NotificationSubscriptionsTrigger(NotificationSubscriptionsScheduler(application))
    /**
     * Built from a fresh trigger and the shared subscriptions provider on every read.
     */
    val notificationSubscriptionScheduler: NotificationSubscriptionScheduler
        get() = NotificationSubscriptionScheduler(notificationSubscriptionsTrigger, subscriptionsProvider)
    /**
     * Every read builds a new synchroniser over the shared notification and region repositories;
     * the settings use cases and the workers all obtain it this way.
     */
    val synchronizeNotificationSubscriptions: SynchronizeNotificationSubscriptions
        get() = SynchronizeNotificationSubscriptions(notificationRepository, actionRegionRepository, isMigrationCompleted)

    /** Test notifications and the "not received" report, through the notification service. */
    val notificationSender: NotificationSender by lazy {
        // Built from the network's notification API, id codec and MMA notification API plus the
        // migration state, so reading it needs the backend property.
        NotificationSender(network.notificationApi, network.idCodec, network.mmaNotificationApi, migrationRepository)
    }
    /**
     * Every read makes a new observer over the one shared data source.
     */
    val deviceStatusObserver: DeviceStatusObserver get() = DeviceStatusObserver(androidDeviceStatusDataSource)

    /** The version gate's settings: the app's version name and the update screen's texts. */
    val versionCheckConfiguration: VersionCheckConfiguration
        get() = VersionCheckConfiguration(
            currentAppVersion = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty(),
            textProvider = VersionCheckTexts(
                requiredUpdateTitle = application.getString(R.string.version_check_required_title),
                requiredUpdateBody = application.getString(R.string.version_check_required_body),
                preferredUpdateTitle = application.getString(R.string.version_check_preferred_title),
                preferredUpdateBody = application.getString(R.string.version_check_preferred_body),
                osUpdateTitle = application.getString(R.string.version_check_os_title),
                osUpdateBody = application.getString(R.string.version_check_os_body),
                updateButton = application.getString(R.string.update_update),
                cancelButton = application.getString(R.string.update_cancel),
            ),
        )

    /**
     * The project's view-model factory. A screen whose view model reads the screen's own extras
     * passes its activity.
     */
    fun viewModelFactory(activity: Activity? = null): ViewModelProvider.Factory =
        ViewModelFactory { modelClass: Class<out ViewModel> ->
            when (modelClass) {
                // Each branch builds a new view model and its use cases on every call. For any
                // class not listed, the lambda returns null.
                BackgroundLocationTutorialViewModel::class.java -> BackgroundLocationTutorialViewModel(isMigrationCompleted, onboardingRepository)
                // activity!! throws a NullPointerException when the factory was made without an
                // activity, so the image-share screen must pass itself. The action id and image
                // path are read from that activity when the view model is made.
                ImageShareViewModel::class.java -> ImageShareViewModel(errorHandler, UploadImage(network.imageUploadRepository),
                    PhoneNumberValidator(), ImageShareActionIdProvider.provideActionId(activity!!), ImageShareImagePathProvider.provideImagePath(activity),
                    ShareImageSource(), ImageShareTracker(analyticsTracker))
                // The migration gets its own DeviceStatusObserver over the shared data source and
                // a fresh SetMigrationStatus, but the shared region and notification repositories.
                MigrationViewModel::class.java -> MigrationViewModel(
                    MigrateUserDataToUrbanAirship(actionRegionRepository, SetMigrationStatus(migrationRepository), notificationRepository),
                    DeviceStatusObserver(androidDeviceStatusDataSource), onboardingGate)
                // Built without arguments, so the activity given to the factory is not read for
                // it.
                MainViewModel::class.java -> MainViewModel()
                else -> null
            }
        }

    /**
     * Fills the application's fields in one pass. Every getter-backed value assigned here is a
     * different instance from the ones screens get later.
     */
    fun injectApplication(app: MivemexApplication) {
        // The shared error handler also serves as the application's crash reporter.
        app.crashReporter = errorHandler
        app.subscriptionsProvider = subscriptionsProvider
        app.notificationSubscriptionScheduler = notificationSubscriptionScheduler
        app.onboardingRepository = onboardingRepository
        // The initializer is made only here and kept by the application.
        app.userLocationInitializer = UserLocationInitializer(actionRegionRepository)
        // A different controller instance from the ones the boot receiver and the user-location
        // tabs get.
        app.userLocationController = userLocationController
        app.notificationSubscriptionsTrigger = notificationSubscriptionsTrigger
        app.androidDeviceStatusDataSource = androidDeviceStatusDataSource
        // The getter runs once here, so the application holds the version name and texts as they
        // were at injection. A missing version name becomes an empty string.
        app.versionCheckConfiguration = versionCheckConfiguration
        // A new log tree with its own formatter, held only by the application.
        app.beagleTree = BeagleLogTree(LogFormatter())
        // Runs each time a user-location worker is injected and gives every worker a new sync
        // object over the shared region repository.
        app.userLocationUpdateWorkerInjector = MembersInjector { worker ->
            worker.notificationSubscriptionSync = NotificationSubscriptionSync(actionRegionRepository, synchronizeNotificationSubscriptions)
        }
        // The factory receives lambdas, so each worker it serves reads them at that moment. The
        // migration check and the synchroniser come out as new instances on each call.
        app.notificationSubscriptionsUpdateWorkerInjector = NotificationSubscriptionsWorkerFactory.create(
            { subscriptionsProvider }, { isMigrationCompleted }, { synchronizeNotificationSubscriptions },
        )
    }

    /** The test notification's text (the device status sends StringResolver's message), which closes the screen a tapped notification opens. */
    val notificationTextProvider: TextProvider = object : TextProvider {
        // Reads the resource on every call, so the comparison follows the current language.
        override fun getCloseMessage() = application.getString(R.string.notification_success_message)
    }

    /**
     * Builds a new reporter on every call from the network's event sender and the token storage,
     * so it needs the backend property.
     */
    override fun messageStatusReporter() = MessageStatusReporter(network.notificationEventSender, tokenStorage)

    override fun injectNotificationMessagingService(notificationMessagingService: NotificationMessagingService) {
        // Each injection gets a new analytics wrapper over the shared tracker.
        NotificationMessagingMembersInjector.injectNotificationTracker(notificationMessagingService, NotificationAnalytics(analyticsTracker))
        // The service reads migration state through its own IsMigrationCompleted instance.
        NotificationMessagingMembersInjector.injectIsMigrationCompleted(notificationMessagingService, isMigrationCompleted)
    }

    override fun injectNotificationHandlerActivity(notificationHandlerActivity: NotificationHandlerActivity) {
        // The navigator wraps this activity and a call navigator built for it, so both act on the
        // same activity.
        NotificationHandlerMembersInjector.injectNavigator(
            notificationHandlerActivity, ActionNavigator(notificationHandlerActivity, CallNavigator(notificationHandlerActivity)))
        NotificationHandlerMembersInjector.injectNotificationTracker(notificationHandlerActivity, NotificationAnalytics(analyticsTracker))
        // This factory knows only NotificationViewModel; any other class gets null.
        NotificationHandlerMembersInjector.injectViewModelFactory(notificationHandlerActivity, ViewModelFactory { modelClass ->
            if (modelClass == NotificationViewModel::class.java) {
                // One GetAction is shared by the view model and the closest-area lookup, so both
                // fetch actions with messages sorted newest first.
                val getAction = GetAction(network.actionProvider)
                NotificationViewModel(
                    getAction,
                    ObserveClosestActionRegionArea(
                        getAction, ObserveSubscribedUserLocationArea(actionRegionRepository), ObserveSubscribedActionRegions(actionRegionRepository)),
                    notificationTextProvider,
                    NotificationArgsProvider.provideNotificationArgs(notificationHandlerActivity),
                )
            } else null
        })
    }

    override fun injectLinkAccountActivity(linkAccountActivity: LinkAccountActivity) {
        // The presenter is built with the activity as its view, a router on the activity, the
        // network's link-account object and the address validator. Reading network needs the
        // backend property.
        LinkAccountActivity_MembersInjector.injectPresenter(linkAccountActivity, AccountLinkPresenterImpl(
            LinkAccountActivityProvider.provideLinkAccountView(linkAccountActivity),
            LinkAccountRouter(linkAccountActivity),
            network.linkAccount,
            IsValidEmailAddress(),
        ))
        // Separate wrappers over the same analytics tracker, one for the screen's own events and
        // one for notification events.
        LinkAccountActivity_MembersInjector.injectLinkAccountTracker(linkAccountActivity, LinkAccountAnalytics(analyticsTracker))
        LinkAccountActivity_MembersInjector.injectNotificationTracker(linkAccountActivity, NotificationAnalytics(analyticsTracker))
    }

    /**
     * Nothing is set here; the injector interface still requires the method.
     */
    override fun injectLinkAccountIntroActivity(linkAccountIntroActivity: LinkAccountIntroActivity) {}

    override fun injectReceiver(receiver: InjectingBroadcastReceiver) {
        // Only the boot receiver gets a field. Any other InjectingBroadcastReceiver is left as it
        // is, without an error.
        when (receiver) {
            is LocationUpdaterBootReceiver -> receiver.userLocationController = userLocationController
        }
    }

    override fun injectSplashActivity(activity: SplashActivity) {
        // The resolver gets both the onboarding gate and the repository that gate wraps, so both
        // read the same onboarding state.
        SplashActivity_MembersInjector.injectStartScreenResolver(activity, StartScreenResolver(isMigrationCompleted, onboardingGate, onboardingRepository))
        SplashActivity_MembersInjector.injectSplashAnalytics(activity, SplashAnalytics(analyticsTracker))
        // Passing the activity lets the shared factory read its extras; only the view models
        // listed in viewModelFactory can be built through it.
        SplashActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory(activity))
    }

    override fun injectOnboardingActivity(onboardingActivity: OnboardingActivity) {
        // One tracker instance goes to both the presenter and the activity, so their events come
        // from the same object.
        val tracker = OnboardingTracker(analyticsTracker)
        OnboardingActivity_MembersInjector.injectPresenter(onboardingActivity, OnboardingPresenterImpl(
            OnboardingActivityProvider.provideOnboardingView(onboardingActivity),
            MainNavigator(onboardingActivity),
            SetOnboardingCompleted(onboardingRepository),
            SdkVersionChecker(onboardingActivity),
            tracker,
            SetMigrationStatus(migrationRepository),
        ))
        OnboardingActivity_MembersInjector.injectOnboardingAnimator(onboardingActivity, OnboardingAnimator(onboardingActivity))
        OnboardingActivity_MembersInjector.injectTracker(onboardingActivity, tracker)
    }

    override fun injectMigrationActivity(migrationActivity: MigrationActivity) {
        MigrationMembersInjector.injectNavigator(migrationActivity, MigrationNavigator(migrationActivity))
        // The navigator and the factory both get this activity; the factory builds
        // MigrationViewModel with the migration use case.
        MigrationMembersInjector.injectViewModelFactory(migrationActivity, viewModelFactory(migrationActivity))
    }

    override fun injectBackgroundLocationTutorialActivity(backgroundLocationTutorialActivity: BackgroundLocationTutorialActivity) {
        BackgroundLocationTutorialActivity_MembersInjector.injectNavigator(
            backgroundLocationTutorialActivity, BackgroundLocationTutorialNavigator(backgroundLocationTutorialActivity))
        BackgroundLocationTutorialActivity_MembersInjector.injectViewModelFactory(
            backgroundLocationTutorialActivity, viewModelFactory(backgroundLocationTutorialActivity))
    }

    override fun injectImageShareActivity(imageShareActivity: ImageShareActivity) {
        // The factory needs this activity, because its image-share branch reads the action id and
        // image path from it.
        ImageShareMembersInjector.injectViewModelFactory(imageShareActivity, viewModelFactory(imageShareActivity))
        ImageShareMembersInjector.injectNavigator(imageShareActivity, ImageShareNavigator(imageShareActivity))
        // The activity's tracker is a separate ImageShareTracker from the one inside its view
        // model.
        ImageShareMembersInjector.injectImageShareTracker(imageShareActivity, ImageShareTracker(analyticsTracker))
    }

    override fun injectMainActivity(mainActivity: MainActivity) {
        // MainViewModel takes no arguments, so the activity passed to the factory is not read for
        // it.
        MainMembersInjector.injectViewModelFactory(mainActivity, viewModelFactory(mainActivity))
        MainMembersInjector.injectMainTracker(mainActivity, MainTrackable(analyticsTracker))
    }

    override fun injectInformationOverviewFragment(informationOverviewFragment: InformationOverviewFragment) {
        // Only the menu tracker is set for this fragment.
        InformationOverviewMembersInjector.injectInformationTracker(informationOverviewFragment, MenuAnalytics(analyticsTracker))
    }

    override fun injectActionsOverviewFragment(actionsOverviewFragment: ActionsOverviewFragment) {
        // requireActivity throws when the fragment is not attached, so injection must run while it
        // is. The same holds for every requireActivity call below.
        ActionsOverviewFragment_MembersInjector.injectNavigator(actionsOverviewFragment, ActionsOverviewNavigator(actionsOverviewFragment.requireActivity()))
        // Built on each injection. The view model gets the shared active-actions tracker and
        // tutorial use cases over the one tutorial store.
        ActionsOverviewFragment_MembersInjector.injectViewModelFactory(actionsOverviewFragment, ViewModelFactory { modelClass ->
            if (modelClass == ActionListViewModel::class.java) ActionListViewModel(
                LoadRegionsUseCase(actionRegionRepository),
                SetAddRegionTutorialCompletedUseCase(tutorialRepository),
                AddRegionTutorialIsCompletedUseCase(tutorialRepository),
                SetFirstActiveActionTutorialCompletedUseCase(tutorialRepository),
                FirstActiveActionTutorialIsCompletedUseCase(tutorialRepository),
                sharedActiveActions,
            ) else null
        })
        ActionsOverviewFragment_MembersInjector.injectAddRegionTracker(actionsOverviewFragment, CreateRegionAnalytics(analyticsTracker))
        ActionsOverviewFragment_MembersInjector.injectActionsOverviewTracker(actionsOverviewFragment, ActionListAnalytics(analyticsTracker))
    }

    /** The overview's pages: the user's-location tab, a saved region's tab, the add-region tab. */
    override fun injectFragment(fragment: BaseFragment) {
        // Dispatches on the fragment's runtime type; a fragment that matches no branch gets
        // nothing set.
        when (fragment) {
            is UserLocationRegionFragment -> {
                fragment.navigator = RegionNavigator(fragment.requireActivity())
                fragment.viewModelFactory = ViewModelFactory { modelClass ->
                    if (modelClass == UserLocationActionsViewModel::class.java)
                        // The view model gets a new ObserveUserLocationActions and a new
                        // controller, but the shared data source and active-actions tracker.
                        // Reading network here needs the backend property.
                        UserLocationActionsViewModel(
                            ObserveUserLocationActions(actionRegionRepository, GetActionsForArea(network.actionProvider), userLocationController),
                            androidDeviceStatusDataSource,
                            sharedActiveActions,
                        ) else null
                }
            }
            is NotificationSettingsFragment -> {
                // Both subscription setters receive their own synchroniser from the getter, each
                // over the same shared repositories.
                fragment.viewModelFactory = ViewModelFactory { modelClass ->
                    if (modelClass == NotificationSettingsViewModel::class.java) NotificationSettingsViewModel(
                        LoadRegionsUseCase(actionRegionRepository),
                        ObserveUserLocationNotificationSubscription(actionRegionRepository),
                        SetRegionNotificationSubscription(actionRegionRepository, synchronizeNotificationSubscriptions),
                        SetUserLocationNotificationSubscription(actionRegionRepository, synchronizeNotificationSubscriptions),
                    ) else null
                }
                fragment.settingsTracker = SettingsAnalytics(analyticsTracker)
                fragment.notificationTracker = NotificationAnalytics(analyticsTracker)
                fragment.navigator = NotificationSettingsNavigator(fragment.requireActivity())
            }
            is RegionSettingsFragment -> {
                // Removal goes through RemoveActionRegion, which also syncs the push
                // subscriptions; reordering only saves the list.
                fragment.viewModelFactory = ViewModelFactory { modelClass ->
                    if (modelClass == ManageRegionsViewModel::class.java) ManageRegionsViewModel(
                        LoadRegionsUseCase(actionRegionRepository),
                        ReorderRegions(actionRegionRepository),
                        RemoveActionRegion(actionRegionRepository, notificationRepository),
                        SetManageRegionsTutorialCompletedUseCase(tutorialRepository),
                        ManageRegionsTutorialIsCompletedUseCase(tutorialRepository),
                    ) else null
                }
                fragment.navigator = RegionSettingsNavigator(fragment.requireActivity())
                fragment.settingsTracker = SettingsAnalytics(analyticsTracker)
            }
            is DeviceStatusFragment -> fragment.viewModelFactory = ViewModelFactory { modelClass ->
                if (modelClass == DeviceStatusViewModel::class.java) DeviceStatusViewModel(
                    deviceStatusObserver,
                    SendTestNotification(
                        FetchStoredDeviceToken(notificationRepository), notificationSender,
                        DeviceInfoAssembler(
                            FetchStoredDeviceToken(notificationRepository), FetchRemoteDeviceToken(notificationRepository),
                            DeviceIdProvider(DeviceIdRepository()), DeviceInfoSource(androidDeviceStatusDataSource),
                            ObserveUserLocation(actionRegionRepository), LoadRegionsUseCase(actionRegionRepository),
                            deviceStatusObserver,
                        ),
                    ),
                    StringResolver(application),
                ) else null
            }
            is RegionFragment -> fragment.viewModelFactory = ViewModelFactory { modelClass ->
                if (modelClass == ActionsViewModel::class.java) ActionsViewModel(
                    Provider(fragment.region()),
                    GetActionsForRegionUseCase(GetActionsForArea(network.actionProvider)),
                    sharedActiveActions,
                ) else null
            }
            else -> {}
        }
    }

    override fun injectActionMapFragment(actionMapFragment: ActionMapFragment) {
        ActionMapFragment_MembersInjector.injectCallNavigator(actionMapFragment, CallNavigator(actionMapFragment.requireActivity()))
        // The map state is taken from the fragment itself when the view model is made.
        ActionMapFragment_MembersInjector.injectViewModelFactory(actionMapFragment, ViewModelFactory { modelClass ->
            if (modelClass == ActionViewModel::class.java) ActionViewModel(ActionMapFragmentProvider.provideActionMapState(actionMapFragment)) else null
        })
    }

    /**
     * Nothing is injected into this activity.
     */
    override fun injectFullScreenActionMapActivity(fullScreenActionMapActivity: FullScreenActionMapActivity) {
    }

    override fun injectImageViewerActivity(imageViewerActivity: ImageViewerActivity) {
        // Hands the activity the network's asset URL provider; reading network needs the backend
        // property.
        ImageViewerMembersInjector.injectAssetUrlProvider(imageViewerActivity, network.assetUrlProvider)
    }

    /**
     * Nothing is injected into this fragment.
     */
    override fun injectSettingsOverviewFragment(settingsOverviewFragment: SettingsOverviewFragment) {}

    override fun injectNotificationReportActivity(notificationReportActivity: NotificationReportActivity) {
        // The report data is read from the activity when the view model is made. The report goes
        // out with the stored device token through the shared sender.
        NotificationReportActivity_MembersInjector.injectViewModelFactory(notificationReportActivity, ViewModelFactory { modelClass ->
            if (modelClass == NotificationReportViewModel::class.java) NotificationReportViewModel(
                SendNotificationReport(FetchStoredDeviceToken(notificationRepository), notificationSender),
                NotificationReportActivityProvider.provideNotificationReportData(notificationReportActivity),
            ) else null
        })
    }

    override fun injectActionDetailsActivity(actionDetailsActivity: ActionDetailsActivity) {
        val activity = actionDetailsActivity
        // Kept in a local so the activity and its ActionHandler receive the same EasyImage
        // instance.
        val easyImage = ActionDetailsEasyImageProvider.provideEasyImage(activity)
        // The text renderer gets an image loader built for this activity.
        ActionDetailsActivity_MembersInjector.injectMarkyMark(activity, ActionDetailsMarkyMarkProvider.provideMarkyMark(
            activity, ActionDetailsImageLoaderProvider.provideImageLoader(activity)))
        ActionDetailsActivity_MembersInjector.injectEasyImage(activity, easyImage)
        ActionDetailsActivity_MembersInjector.injectNavigator(activity,
            ActionHandler(activity, CallNavigator(activity), AppDetailNavigator(activity), easyImage))
        // The view model takes the action and region area passed to the activity, a GetAction that
        // sorts messages newest first, and the user-location observer.
        ActionDetailsActivity_MembersInjector.injectViewModelFactory(activity, ViewModelFactory { modelClass ->
            if (modelClass == ActionDetailsViewModel::class.java) ActionDetailsViewModel(
                ActionDetailsActionProvider.provideAction(activity),
                ActionDetailsRegionAreaProvider.provideRegionArea(activity),
                GetAction(network.actionProvider),
                ActionAnalytics(analyticsTracker),
                ObserveUserLocation(actionRegionRepository),
            ) else null
        })
    }

    /** The add-or-edit region screen; its view model reads what the screen was opened for from its extras. */
    override fun injectAddOrEditRegionActivity(addOrEditRegionActivity: AddOrEditRegionActivity) {
        val activity = addOrEditRegionActivity
        // One CreateRegionAnalytics goes to the activity and another to the view model; both wrap
        // the same tracker.
        AddOrEditRegionActivity_MembersInjector.injectAddRegionTracker(activity, CreateRegionAnalytics(analyticsTracker))
        AddOrEditRegionActivity_MembersInjector.injectNavigator(activity, AddOrEditActionHandler(activity))
        // The view model reads the subject intent from the activity when it is made. Adding,
        // saving and radius changes each get the notification repository beside the region
        // repository. Location search reads network, which needs the backend property.
        AddOrEditRegionActivity_MembersInjector.injectViewModelFactory(activity, ViewModelFactory { modelClass ->
            if (modelClass == AddOrEditRegionViewModel::class.java) AddOrEditRegionViewModel(
                ResourceTitleProvider(activity),
                AddOrEditRegionActivityProvider.provideSubjectIntent(activity),
                SearchRegionLocations(network.locationSearchRepository),
                AddLocationUseCase(actionRegionRepository, notificationRepository),
                SaveAndSubscribeUseCase(actionRegionRepository, notificationRepository),
                ObserveUserLocationArea(actionRegionRepository),
                UserLocationRadiusUpdater(actionRegionRepository, notificationRepository),
                AddOrEditSearchTutorialIsCompletedUseCase(tutorialRepository),
                SetAddOrEditSearchTutorialCompletedUseCase(tutorialRepository),
                AddOrEditRadiusTutorialIsCompletedUseCase(tutorialRepository),
                SetAddOrEditRadiusTutorialCompletedUseCase(tutorialRepository),
                CreateRegionAnalytics(analyticsTracker),
                EditRegionAnalytics(analyticsTracker),
                EditCurrentLocationAnalytics(analyticsTracker),
            ) else null
        })
    }
}
