/*
 * Feeds the notification settings screen. The first read of regionState subscribes once to a
 * combined stream of the region list and the user-location subscription flag, and each emission
 * replaces the screen model with both values. The two setters each write one subscription, for a
 * region or for the user location, and only log the outcome; neither of them touches regionState.
 * Work is subscribed on IO and delivered on the main thread, and onCleared disposes every
 * subscription.
 */
package app.regions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.notification.ui.NotificationAction
import app.notification.ui.NotificationRegionUIModel
import app.notification.ui.NotificationSettingsUIModel
import app.notifications.ObserveUserLocationNotificationSubscription
import app.notifications.SetRegionNotificationSubscription
import app.notifications.SetUserLocationNotificationSubscription
import app.region.usecase.LoadRegionsUseCase
import app.logging.AppLogger
import app.rx.util.CombineLatest
import app.util.addDisposable
import app.util.observeOnMain
import app.util.subscribeOnIO
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class NotificationSettingsViewModel(
    private val observeActionRegions: LoadRegionsUseCase,
    private val observeUserLocationNotificationSubscription: ObserveUserLocationNotificationSubscription,
    private val setRegionNotificationSubscription: SetRegionNotificationSubscription,
    private val setUserLocationNotificationSubscription: SetUserLocationNotificationSubscription
) :
    ViewModel() {
    /**
     * Kept apart from disposables so that onCleared can dispose the long-lived region stream.
     */
    private var regionSubscription: Disposable? = null

    /**
     * Set only on the main thread, in the subscribe callback of loadActionRegionsAndLocation; it
     * holds no value until the first combined emission.
     */
    private val regionStateLiveData: MutableLiveData<NotificationSettingsUIModel> = MutableLiveData()
    /**
     * Loading starts the first time regionState is read. Later reads reuse the same LiveData and
     * do not subscribe again.
     */
    private val regionStateLazy = lazy {
        loadActionRegionsAndLocation()
        return@lazy regionStateLiveData
    }

    val regionState: LiveData<NotificationSettingsUIModel> by regionStateLazy

    private val mutableActions = MutableLiveData<NotificationAction>()
    val actions: LiveData<NotificationAction> = mutableActions

    /**
     * Collects one Disposable per setter call; they pile up until onCleared disposes the whole
     * set.
     */
    private val disposables = CompositeDisposable()

    /**
     * Called only from regionStateLazy, whose default lazy mode runs the initializer once, so the
     * combined stream is subscribed at most once per ViewModel.
     */
    private fun loadActionRegionsAndLocation() {
        // Every emission carries both the region list and the location flag, so the UI model is
        // rebuilt whole.
        val disposable = CombineLatest.combineLatest(
            observeActionRegions.getRegions(),
            observeUserLocationNotificationSubscription.observe()
        )
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(
                { (actionRegions, isSubscribed) ->
                    regionStateLiveData.value = NotificationSettingsUIModel(
                        actionRegions = actionRegions,
                        userLocationSubscribed = isSubscribed
                    )
                }, { error ->
                    AppLogger.logError(error)
                }
            )
        // An error ends the stream after it is logged; regionStateLiveData keeps its last model,
        // and no new subscription is made.
        regionSubscription = disposable
    }

    override fun onCleared() {
        // Null when regionState was never read, so the ?. call skips disposal.
        regionSubscription?.dispose()
        disposables.dispose()
        super.onCleared()
    }

    /**
     * The outcome is only logged. Nothing is posted to LiveData here.
     */
    fun setRegionNotification(region: NotificationRegionUIModel, subscribed: Boolean) {
        // Each call starts its own update; two quick calls for the same region run side by side,
        // and nothing here orders their completions.
        val disposable = setRegionNotificationSubscription.update(region.actionRegion, subscribed)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(
                { AppLogger.logInfo("Setting ActionRegion's notification subscription succeeded") },
                { error ->
                    AppLogger.logError(error)
                }
            )
        // Handed to disposables, which onCleared disposes, so work still pending stops with the
        // ViewModel.
        disposable.addDisposable(disposables)
    }

    /**
     * A success is only logged; regionState shows the new flag only if
     * observeUserLocationNotificationSubscription emits it.
     */
    fun setUserLocationNotification(subscribed: Boolean) {
        val disposable = setUserLocationNotificationSubscription.update(subscribed)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(
                { AppLogger.logInfo("Setting UserLocation's notification subscription succeeded") },
                { error ->
                    AppLogger.logError(error)
                }
            )
        disposable.addDisposable(disposables)
    }
}
