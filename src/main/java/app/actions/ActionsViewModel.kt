/*
 * Loads the actions of the current region on the IO scheduler and publishes them on the main
 * thread through LiveData, along with a load state. The action list is created lazily, so the
 * first read of actions sets the state to loading and starts the first fetch. After that, refresh
 * and onRegionReset start new fetches, and only onRegionReset shows the loading state again. Each
 * fetch disposes the previous subscription. A successful fetch also records in SharedActiveActions
 * whether the region has any active action.
 */
package app.actions

import action.ui.ActionUIModel
import action.usecase.GetActionsForRegionUseCase
import actionlist.SharedActiveActions
import app.action.Action
import app.base.LiveEventSubject
import app.base.Provider
import app.geo.ActionRegion
import app.logging.AppLogger
import app.util.observeOnMain
import app.util.subscribeOnIO
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.Disposable
import upload.ThrowableWrapper
import upload.UploadState

class ActionsViewModel(
    private val regionProvider: Provider<ActionRegion>,
    private val getActionsForRegion: GetActionsForRegionUseCase,
    private val sharedActiveActions: SharedActiveActions
) : ViewModel(){

    private val regionStateLive = MutableLiveData<UploadState>()
    private val actionsLive = MutableLiveData<List<ActionUIModel>>()
    /**
     * This block runs only on first access, so nothing loads until a view reads actions.
     */
    private val actionsLazy = lazy {
        regionStateLive.value = UploadState.UploadLoading
        fetchActions()
        return@lazy actionsLive
    }

    val regionState: LiveData<UploadState> = regionStateLive
    val actions: LiveData<List<ActionUIModel>> get() = actionsLazy.value

    private var loadDisposable: Disposable? = null

    private val eventSubject = LiveEventSubject<ActionsEvent>()
    val events: LiveData<ActionsEvent> = eventSubject

    fun openAction(actionUIModel: ActionUIModel) {
        eventSubject.post(
            ActionsEvent.OpenAction(
                action = actionUIModel,
                actionRegionArea = regionProvider.get()?.area
            )
        )
    }

    fun refresh() { fetchActions() }

    fun onRegionReset() {
        regionStateLive.value = UploadState.UploadLoading
        fetchActions()
    }

    private fun fetchActions() {
        // When there is no current region, the fetch is skipped and the previous list and state
        // stay as they are.
        val region = regionProvider.get() ?: return
        // Disposing first drops any older load still in flight, so its late result cannot
        // overwrite a newer one.
        loadDisposable?.dispose()
        loadDisposable = getActionsForRegion.getActionsForRegion(region)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe({ actions ->
                actionsLive.value = actions.map { ActionUIModel(it) }
                if (actions.isEmpty()) {
                    regionStateLive.value = UploadState.UploadEmpty
                } else {
                    regionStateLive.value = UploadState.UploadSuccess
                }
                updateActiveRegion(actions, region.id)
            }) { throwable ->
                regionStateLive.value =  UploadState.UploadError(ThrowableWrapper(throwable))
                AppLogger.log(throwable)
            }
    }

    private fun updateActiveRegion(actions: List<Action>, activeRegionId: Long) {
        // The region is marked only while at least one action is active;
        // otherwise it is cleared.
        if (actions.any { it.isActive }) {
            sharedActiveActions.addActiveRegion(activeRegionId)
        } else {
            sharedActiveActions.removeActiveRegion(activeRegionId)
        }
    }

    /**
     * Disposing here stops a pending load from writing into LiveData after this ViewModel is
     * cleared.
     */
    override fun onCleared() {
        loadDisposable?.dispose()
        super.onCleared()
    }
}
