/*
 * Drives the user's-location tab. The permission and location flags become one LocationState. An
 * observer starts the actions stream on ENABLED and tears it down otherwise. Each emission of that
 * stream updates the list, the upload state, the stored area and the shared badge flag. A second
 * stream tracks whether notifications are off. Click handlers post navigation events. onCleared
 * removes the forever observer and disposes both streams.
 */
package nl.mivemex.presentation.action.region

import action.ui.ActionUIModel
import action.usecase.ObserveUserLocationActions
import actionlist.SharedActiveActions
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.base.LiveEventSubject
import app.data.provider.AndroidDeviceStatusDataSource
import app.geo.Area
import app.geo.UserLocation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import livedata.LiveDataCombiner
import location.LocationState
import timber.log.Timber
import upload.ThrowableWrapper
import upload.UploadState

/**
 * The user's-location tab: once location is on and permitted, lists the actions around the
 * user's location (again on every location update), and shows the "device action required"
 * header while the device's notifications are off and the user has not dismissed it. Whether an
 * action around the user is active goes to SharedActiveActions' first flag (the tab's badge).
 */
class UserLocationActionsViewModel(
    private val observeUserLocationActions: ObserveUserLocationActions,
    private val deviceStatus: AndroidDeviceStatusDataSource,
    private val sharedActiveActions: SharedActiveActions,
) : ViewModel() {

    private val permissionGranted = MutableLiveData<Boolean>()
    private val locationEnabled = MutableLiveData<Boolean>()

    /**
     * Permission is checked first: if it is denied and location is also off, the state is
     * PERMISSION_DENIED. distinctUntilChanged means the observer runs only when the state actually
     * changes.
     */
    val locationState: LiveData<LocationState> = LiveDataCombiner.combine(permissionGranted, locationEnabled) { granted, enabled ->
        when {
            !granted -> LocationState.PERMISSION_DENIED
            !enabled -> LocationState.DISABLED
            else -> LocationState.ENABLED
        }
    }.distinctUntilChanged()

    private val uploadStateLive = MutableLiveData<UploadState>(UploadState.UploadLoading)
    val uploadState: LiveData<UploadState> = uploadStateLive

    private val actionsLive = MutableLiveData<List<ActionUIModel>>(emptyList())
    val actions: LiveData<List<ActionUIModel>> = actionsLive

    private val deviceNotReady = MutableLiveData(false)
    private val deviceActionDismissed = MutableLiveData(false)
    val showDeviceActionRequired: LiveData<Boolean> =
        LiveDataCombiner.combine(deviceNotReady, deviceActionDismissed) { notReady, dismissed -> notReady && !dismissed }

    private val navigationLive = LiveEventSubject<UserLocationActionsNavigation>()
    val navigation: LiveData<UserLocationActionsNavigation> = navigationLive

    private var userLocationArea: Area? = null
    private var actionsSubscription: Disposable? = null
    private val disposables = CompositeDisposable()

    /**
     * Only the first ENABLED starts loading, because the subscription check stops a second stream.
     * Any other state stops the stream and clears the badge flag.
     */
    private val locationStateObserver = { state: LocationState ->
        if (state == LocationState.ENABLED) {
            if (actionsSubscription == null) loadActions()
        } else {
            actionsSubscription?.dispose()
            actionsSubscription = null
            sharedActiveActions.setUserLocationHasActiveAction(false)
        }
    }

    init {
        // A view model has no lifecycle owner, so it observes forever and removes the observer in
        // onCleared.
        locationState.observeForever(locationStateObserver)
        // deviceNotReady becomes true while notifications are off. An error is only logged, and
        // the stream stops.
        deviceStatus.notificationsEnabledState.map { enabled -> !enabled }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deviceNotReady.value = it }, Timber::e)
            .addTo(disposables)
    }

    fun setPermissionGranted(granted: Boolean) {
        // Skips an equal value, so the combined state is not recomputed.
        if (permissionGranted.value != granted) permissionGranted.value = granted
    }

    fun setLocationEnabled(enabled: Boolean) {
        if (locationEnabled.value != enabled) locationEnabled.value = enabled
    }

    /**
     * Restarts the stream without resetting the upload state to loading, so the current list stays
     * up during the refresh.
     */
    fun onRefresh() = loadActions()

    fun onRetry() {
        // Loading is set first, so an error state switches to the loading view before the new
        // request.
        uploadStateLive.value = UploadState.UploadLoading
        loadActions()
    }

    fun onActionClicked(action: ActionUIModel) {
        navigationLive.post(UserLocationActionsNavigation.OpenAction(action, userLocationArea))
    }

    fun onLocationSettingsClicked() {
        navigationLive.post(UserLocationActionsNavigation.OpenLocationSettings)
    }

    fun onPermissionSettingsClicked() {
        navigationLive.post(UserLocationActionsNavigation.OpenAppSettings)
    }

    fun onDeviceActionRequiredClicked() {
        // Opens the same app settings as the permission route.
        navigationLive.post(UserLocationActionsNavigation.OpenAppSettings)
    }

    fun onDismissDeviceActionRequired() {
        // Kept only in this view model and never reset here.
        deviceActionDismissed.value = true
    }

    private fun loadActions() {
        // Disposing first leaves a single stream writing the list and the badge.
        actionsSubscription?.dispose()
        actionsSubscription = observeUserLocationActions.observeUserLocationActions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userLocationActions ->
                val userLocation = UserLocation(userLocationActions.userLocationArea, true)
                // Stored for later OpenAction events.
                userLocationArea = userLocationActions.userLocationArea
                actionsLive.value = userLocationActions.actions.map { ActionUIModel(it, userLocation) }
                // For example, three actions with one active set the flag to true. No actions
                // means false.
                sharedActiveActions.setUserLocationHasActiveAction(userLocationActions.actions.any { it.isActive })
                // Zero actions shows the empty state, one or more shows success.
                uploadStateLive.value =
                    if (userLocationActions.actions.isEmpty()) UploadState.UploadEmpty else UploadState.UploadSuccess
            }) { throwable ->
                Timber.e(throwable)
                // The list keeps its last value. The field still holds the finished subscription,
                // so a later ENABLED does not restart loading. Only onRefresh or onRetry do.
                uploadStateLive.value = UploadState.UploadError(ThrowableWrapper(throwable))
            }
    }

    override fun onCleared() {
        // The observer is removed first so that no late state change starts a new stream while the
        // rest is disposed.
        locationState.removeObserver(locationStateObserver)
        actionsSubscription?.dispose()
        disposables.dispose()
        super.onCleared()
    }
}
