/*
 * Picks the screen a notification should lead to and exposes that choice as LiveData. Reading the
 * state the first time runs refresh once. An emergency-call argument posts CallEmergency right
 * away. Otherwise an action id fetches the action and its closest area on IO, pairs them and posts
 * OpenAction on the main thread. onMessage can later replace the state with OpenMain.
 */
package app.notifications.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.action.Action
import app.device.TextProvider
import app.geo.Area
import app.notifications.ObserveClosestActionRegionArea
import app.optional.Optional
import app.util.observeOnMain
import app.util.subscribeOnIO
import action.usecase.GetAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class NotificationViewModel(
    private val getAction: GetAction,
    private val observeClosestActionRegionArea: ObserveClosestActionRegionArea,
    private val textProvider: TextProvider,
    private val args: NotificationArgs,
) : ViewModel() {

    private val state = MutableLiveData<NotificationState>()
    /**
     * lazy delays refresh until the first getState call instead of running it in the constructor.
     * Later calls return the same LiveData without fetching again.
     */
    private val stateLiveData: LiveData<NotificationState> by lazy {
        refresh()
        state
    }

    private val disposables = CompositeDisposable()

    private fun refresh() {
        when {
            // CallEmergency wins over actionId. If neither applies, no state is ever posted.
            args.isEmergencyCall() -> state.value = NotificationState.CallEmergency
            args.actionId != null -> fetchClosestArea(args.actionId)
        }
    }

    private fun fetchClosestArea(id: Long) {
        val action = getAction.getAction(id)
        // An area error becomes an empty Optional, so zip still emits with a null area. An error
        // from getAction only reaches Timber, and no state is posted.
        val closestArea = observeClosestActionRegionArea.observe(id).onErrorReturn { Optional(null) }
        // zip waits for one item from each source and pairs the action with the area's value,
        // which can be null.
        Observable.zip(action, closestArea) { a, b -> a to b.value }
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(::onOptionalAreaFetched, Timber.Forest::e)
            .addTo(disposables)
    }

    private fun onOptionalAreaFetched(areaData: Pair<Action, Area?>) {
        state.value = NotificationState.OpenAction(areaData.first, areaData.second)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending fetch, so nothing is posted to state after the ViewModel is
        // cleared.
        disposables.dispose()
    }

    fun getState() = stateLiveData

    fun onMessage(message: String) {
        val closeMessage = textProvider.getCloseMessage()
        // This is exact string equality, so any other message leaves the state unchanged.
        if (message == closeMessage) {
            state.value = NotificationState.OpenMain
        }
    }
}
