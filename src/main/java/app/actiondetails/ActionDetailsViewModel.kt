/*
 * Drives an action details screen. The first read of `action` loads the action and starts a
 * refresh, which pairs a fresh copy of the action with a user location. Each new action value
 * republishes map preview details. User taps become one-shot effects on `events` or permission
 * steps on `navigation`, and most of them also send analytics. Voice playback state lives in two
 * places: the active URL, which feeds the muted warning together with the device mute flag, and
 * the per-message statuses rewritten inside the current action model. Most handlers read
 * `actionSource.value`, so they do nothing while no action is set.
 */
package app.actiondetails

import action.ActionState
import action.ui.ActionMessageUIModel
import action.ui.ActionUIModel
import action.usecase.GetAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.action.ActionType
import app.base.Provider
import app.geo.Area
import app.geo.UserLocation
import androidx.lifecycle.map
import app.livedata.doOnValue
import livedata.zip
import app.location.ObserveUserLocation
import app.logging.AppLogger
import app.optional.Optional
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.zipWith
import share.ShareChannel
import app.util.observeOnMain
import app.util.subscribeOnIO
import upload.ThrowableWrapper
import upload.UploadState
import java.io.File

class ActionDetailsViewModel(
    private val actionProvider: Provider<ActionUIModel>,
    private val regionAreaProvider: Provider<Area>,
    private val getAction: GetAction,
    private val actionDetailsTracker: ActionAnalytics,
    private val observeUserLocation: ObserveUserLocation
) : ViewModel() {

    /**
     * Holds the one in-flight refresh. `fetchAction` disposes it before replacing it, so only the
     * latest refresh writes results, and `onCleared` disposes it.
     */
    private var refreshDisposable: Disposable? = null

    private val deviceMuted = MutableLiveData<Boolean>()
    private val eventsSource = MutableLiveData<ActionEffect>()
    val events: LiveData<ActionEffect> = eventsSource
    private val actionStateSource = MutableLiveData<UploadState>()
    val actionState: LiveData<UploadState> = actionStateSource
    private val detailsSource = MutableLiveData<ActionState>()
    val details: LiveData<ActionState> = detailsSource

    private val activeVoiceMessageUrlSource = MutableLiveData<Optional<String>>()
    val activeVoiceMessageUrl: LiveData<Optional<String>> = activeVoiceMessageUrlSource

    /**
     * True only when the device is muted and a voice URL is set. A cleared URL (an empty
     * Optional) makes it false.
     */
    val showMutedWarning: LiveData<Boolean> = deviceMuted.zip(activeVoiceMessageUrl).map {
        it.first && it.second.value != null
    }

    private val actionSource = MutableLiveData<ActionUIModel>()
    /**
     * Initialization runs on the first read of this property, from any caller. It loads the
     * action, starts a refresh and tracks the view. With no action it emits Close instead.
     * Details are republished for every later non-null action value.
     */
    val action: LiveData<ActionUIModel> by lazy {
        val action = actionProvider.get();
        if (action != null) {
            // `postValue` applies the value later on the main thread. Until then
            // `actionSource.value` is still null, and handlers that read it act as if no action
            // were loaded.
            actionSource.postValue(action)
            fetchAction(action)
            trackDetailsView(action)
        } else {
            eventsSource.value = ActionEffect.Close
        }

        return@lazy actionSource.doOnValue {
            if (it != null) {
                publishDetails(it)
            }
        }
    }

    private val navigationSource = MutableLiveData<CameraPermissionStep>()
    val navigation: LiveData<CameraPermissionStep> = navigationSource

    fun requestCameraPermission() {
        navigationSource.value = CameraPermissionStep.REQUEST_CAMERA_PERMISSION
    }

    fun onCameraPermissionResult(isGranted: Boolean, shouldShowRationale: Boolean = false) {
        // When permission is denied and no rationale is due, nothing is emitted at all.
        if (isGranted) {
            eventsSource.value = ActionEffect.OpenCamera
        } else if (shouldShowRationale) {
            navigationSource.value = CameraPermissionStep.SHOW_CAMERA_RATIONALE
        }
    }

    fun onCallClicked() {
        eventsSource.value = ActionEffect.CallPolice
    }

    fun openActionLink() {
        // Without a response URL the tap emits nothing.
        actionSource.value?.responseUrl?.let { url ->
            eventsSource.value = ActionEffect.OpenUrl(url)
        }
    }

    fun clearVoiceUrl() {
        activeVoiceMessageUrlSource.value = Optional<String>(null)
    }

    fun setDeviceMuted(value: Boolean) {
        deviceMuted.value = value
    }

    fun openUrl(url: String) {
        eventsSource.value = ActionEffect.OpenUrl(url)
    }

    fun onClose() {
        actionSource.value?.let {
            actionDetailsTracker.trackCancelTap(it.isActive)
        }
        // `Close` is emitted even with no action loaded; only the cancel tracking needs one.
        eventsSource.value = ActionEffect.Close
    }

    fun openGallery() {
        eventsSource.value = ActionEffect.OpenGallery
    }

    fun openAppSettings() {
        eventsSource.value = ActionEffect.OpenAppSettings
    }

    fun onPhotoTaken(file: File) {
        // This reads `action` rather than `actionSource`, so it runs the lazy initialization if
        // nothing has read the property yet.
        action.value?.let { action ->
            eventsSource.value = ActionEffect.OpenImageShare(action.action.id, file.absolutePath)
        }
    }

    fun openImageChooser() {
        actionSource.value?.let { action ->
            actionDetailsTracker.trackAddPhoto(action.action.id)
        }
        // The chooser step is sent even when no action is loaded and nothing was tracked.
        navigationSource.value = CameraPermissionStep.SHOW_IMAGE_CHOOSER
    }

    fun openMap() {
        actionSource.value?.let { action ->
            if (action.actionType != ActionType.DBO) {
                actionDetailsTracker.trackActionMap(action.action.id, action.isActive)

                eventsSource.value = ActionEffect.OpenDetailedActionMap(
                    ActionState.ActionDetails(action.action, regionAreaProvider.get()))
            }
        }
    }

    fun refreshAction() {
        actionSource.value?.let { action ->
            fetchAction(action)
        }
    }

    private fun fetchAction(action: ActionUIModel) {
        refreshDisposable?.dispose()
        // The fetched action and an observed user location are combined into one result, which
        // fires only after both sources have emitted.
        refreshDisposable = getAction.getAction(action.action.id)
            .zipWith(observeUserLocation.observe())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(
                { result ->
                    val (action, userLocation) = result
                    // Success is reported before the new action is posted, so observers see it one
                    // main-thread turn earlier.
                    actionStateSource.value = UploadState.UploadSuccess
                    val area = regionAreaProvider.get()
                    // A provided region area takes precedence over the observed user location.
                    if (area != null) {
                        // The posted value reaches `doOnValue` in `action`, which republishes the
                        // preview details.
                        actionSource.postValue(ActionUIModel(action, UserLocation(area, false)))
                    } else {
                        actionSource.postValue(ActionUIModel(action, userLocation))
                    }
                },
                { e ->
                    actionStateSource.value = UploadState.UploadError(ThrowableWrapper(e))
                    // On error the current action stays unchanged; only the state and log report
                    // the failure.
                    AppLogger.error(e, "Failed to refresh action data")
                })
    }

    fun shareFacebook() {
        shareVia(ShareChannel.FACEBOOK)
    }

    fun shareOther() {
        shareVia(ShareChannel.OTHER)
    }

    fun shareWhatsApp() {
        shareVia(ShareChannel.WHATS_APP)
    }

    private fun shareVia(channel: ShareChannel) {
        actionSource.value?.let { action ->
            val actionData = action.action
            // Only the first message body is shared, and it is null when the action has no
            // messages.
            val message = actionData.messages.firstOrNull()?.body
            eventsSource.value = ActionEffect.ShareAction(actionData.id, message, channel)
            // The effect is emitted before tracking, so the share happens even if tracking fails
            // afterwards.
            actionDetailsTracker.trackShare(actionData.id, channel)
        }
    }

    fun playVoiceMessage(message: ActionMessageUIModel) {
        actionSource.value?.let { action ->
            actionDetailsTracker.trackPlayAudio(action.action.id)
        }
        // A message without a voice URL is still tracked, but it leaves the active URL and all
        // statuses unchanged.
        message.message.voiceMessageUrl?.let { url ->
            activeVoiceMessageUrlSource.value = Optional<String>(url)
            updateMessageStatus(url, ActionMessageUIModel.VoiceMessageStatus.LOADING)
        }
    }

    fun resetVoiceUrl() {
        // Behaves the same as `clearVoiceUrl`.
        activeVoiceMessageUrlSource.value = Optional<String>(null)
    }

    fun startVoicePlayback(voiceMessageUrl: String) {
        updateMessageStatus(voiceMessageUrl, ActionMessageUIModel.VoiceMessageStatus.PLAYING)
    }

    /**
     * Clearing the URL first makes `showMutedWarning` false before the status update reaches observers.
     */
    fun stopVoicePlayback(voiceMessageUrl: String) {
        // Clearing the URL happens even when no action is loaded and no status can be updated.
        activeVoiceMessageUrlSource.value = Optional<String>(null)
        updateMessageStatus(voiceMessageUrl, ActionMessageUIModel.VoiceMessageStatus.STOPPED)
    }

    override fun onCleared() {
        // The refresh is disposed here so its callbacks cannot write to LiveData after the view
        // model is cleared.
        refreshDisposable?.dispose()
        super.onCleared()
    }

    private fun trackDetailsView(actionUI: ActionUIModel) {
        actionDetailsTracker.trackActionDetail(actionUI.action.id, isActive = actionUI.isActive)
    }

    private fun publishDetails(actionUI: ActionUIModel) {

        // The preview is built from the action's own area location and does not use the user
        // location stored in the model.
        detailsSource.value = ActionState.ActionPreview(
            actionUI.action.area.location,
            //DBOs use a fixed radius of 100, other actions their area's radius
            if (actionUI.actionType == ActionType.DBO) 100 else actionUI.action.area.radius,
            actionUI.isActive,
            actionUI.actionType,
            countryWide = actionUI.countryWide
        )
    }

    private fun updateMessageStatus(url: String, status: ActionMessageUIModel.VoiceMessageStatus) {
        // With no action loaded the value stays null and nothing changes. Otherwise every message
        // in every section is rewritten, and the change re-triggers `publishDetails`.
        actionSource.value = actionSource.value?.let { action ->
            action.copy(messageSections = action.messageSections.map { section ->
                section.copy(messages = section.messages.map { modelUI ->
                    val modelUrl = modelUI.message.voiceMessageUrl
                    when {
                        // Every message with a matching URL gets the status. For example, with
                        // messages a, b and one without a URL, `updateMessageStatus(a, PLAYING)`
                        // gives PLAYING, STOPPED and UNAVAILABLE.
                        modelUrl == url -> modelUI.copy(voiceMessageStatus = status)
                        // `url` is never null, so this branch only catches messages that have no
                        // voice URL.
                        modelUrl == null -> modelUI.copy(voiceMessageStatus = ActionMessageUIModel.VoiceMessageStatus.UNAVAILABLE)
                        else -> modelUI.copy(voiceMessageStatus = ActionMessageUIModel.VoiceMessageStatus.STOPPED)
                    }
                })
            })
        }
    }

    companion object
}
