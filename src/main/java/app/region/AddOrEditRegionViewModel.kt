/*
 * Runs the add-or-edit region screen. It turns the launch intent and user actions into
 * SubjectState values posted to state, and derives LiveData flags for the view from them. The
 * launch intent is applied once, on the first read of getStateLiveData or getSearchEnabledState,
 * since both go through the lazy renderStateLiveData. Searches run in viewModelScope and report
 * progress through searchResultState. Saves and tutorial lookups are RxJava streams subscribed on
 * IO and observed on main; their results are only logged, and the screen is closed through a
 * Finished event on actionEvents.
 */
package app.region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.androidext.launchCatching
import app.geo.ActionRegion
import app.geo.Location
import app.geo.RegionSearchResult
import app.geo.SearchRadius
import app.location.UserLocationRadiusUpdater
import app.location.ObserveUserLocationArea
import app.region.usecase.AddLocationUseCase
import app.region.usecase.SaveAndSubscribeUseCase
import app.region.usecase.SearchRegionLocations
import app.subject.AddOrEditSubjectUiModel
import app.subject.SubjectEvent
import app.subject.SubjectIntent
import app.subject.SubjectState
import tutorial.SetAddOrEditRadiusTutorialCompletedUseCase
import tutorial.AddOrEditRadiusTutorialIsCompletedUseCase
import app.util.observeOnMain
import app.util.subscribeOnIO
import app.base.LiveEventSubject
import common.LiveStateSubject
import app.base.Provider
import upload.UploadState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import livedata.LiveDataCombiner
import app.logging.AppLogger
import tutorial.SetAddOrEditSearchTutorialCompletedUseCase
import tutorial.AddOrEditSearchTutorialIsCompletedUseCase

/**
 * Which of the three trackers is used is decided by intentProvider.get() on each call rather than
 * stored, so every handler re-reads the intent.
 */
class AddOrEditRegionViewModel(
    private val textProvider: TitleProvider,
    private val intentProvider: Provider<SubjectIntent>,
    private val searchRegionLocations: SearchRegionLocations,
    private val addNewActionRegion: AddLocationUseCase,
    private val editActionRegion: SaveAndSubscribeUseCase,
    private val observeUserLocationArea: ObserveUserLocationArea,
    private val editUserLocationRadius: UserLocationRadiusUpdater,
    private val observeAddOrEditSearchTutorialIsCompleted: AddOrEditSearchTutorialIsCompletedUseCase,
    private val setAddOrEditSearchTutorialCompleted: SetAddOrEditSearchTutorialCompletedUseCase,
    private val observeAddOrEditRadiusTutorialIsCompleted: AddOrEditRadiusTutorialIsCompletedUseCase,
    private val setAddOrEditRadiusTutorialIsCompleted: SetAddOrEditRadiusTutorialCompletedUseCase,
    private val addRegionTracker: CreateRegionAnalytics,
    private val editRegionTracker: EditRegionAnalytics,
    private val editUserLocationTracker: EditCurrentLocationAnalytics
) : ViewModel() {

    /**
     * These two start without a value and are filled only once the lazy clearHintVisible or
     * saveEnabled is first read and its tutorial subscription delivers.
     */
    private val searchTutorialCompleted = MutableLiveData<Boolean>()
    private val radiusTutorialCompleted = MutableLiveData<Boolean>()

    fun getSearchIdleState(): LiveData<Boolean> {
        return searchIdleLiveData
    }

    fun getActionEventsLiveData(): LiveData<SubjectEvent> {
        return actionEventsLiveData
    }

    fun getSearchResultStateLiveData(): LiveData<UploadState> {
        return searchResultStateLiveData
    }

    fun getSaveEnabledState(): LiveData<Boolean> {
        return saveEnabled
    }

    fun getClearHintState(): LiveData<Boolean> {
        return clearHintVisible
    }

    fun getStateLiveData(): LiveData<SubjectState> {
        return renderStateLiveData
    }

    fun getSearchEnabledState(): LiveData<Boolean> {
        return searchEnabled
    }

    /**
     * Every SubjectState goes here: back presses pop it, search focus and selection clear it
     * first, and the Pending and Selected handlers remove a matching top entry so repeated edits
     * replace it instead of piling up.
     */
    private val state = LiveStateSubject<SubjectState>()

    // The first access applies the launch intent; every state change refreshes the idle flag
    private val renderStateLiveData by lazy {
        handleIntent()
        LiveDataCombiner
            .combine(state) {
                searchIdle.postValue(isSearchIdle())
            }
    }

    private val searchResultState = MutableLiveData<UploadState>()
    private val searchResultStateLiveData: LiveData<UploadState> = searchResultState
    private val actionEvents = LiveEventSubject<SubjectEvent>()
    private val actionEventsLiveData: LiveData<SubjectEvent> = actionEvents
    private val searchIdle = MutableLiveData<Boolean>()
    private val searchIdleLiveData: LiveData<Boolean> = searchIdle
    private val selectedLocation = MutableLiveData<Location>()

    /**
     * Starts false; setSavingState uses postValue, so the new value reaches observers on the main
     * thread, not immediately.
     */
    private val saving = MutableLiveData(false)
    fun setSavingState(isSaving: Boolean) {
        saving.postValue(isSaving)
    }

    private val clearHintVisible by lazy {
        // The first read of getClearHintState starts the search-tutorial subscription that fills
        // searchTutorialCompleted.
        observeSearchTutorialStatus()
        // The hint shows only in Idle or NoLocation while the search tutorial is not completed;
        // for example, Idle with tutorialCompleted false gives true, Selected gives false.
        LiveDataCombiner
            .combine(state, searchTutorialCompleted) { currentState, tutorialCompleted ->
                (currentState is SubjectState.Idle || currentState is SubjectState.NoLocation) && !tutorialCompleted
            }
    }

    private val saveEnabled by lazy {
        // The first read of getSaveEnabledState starts the radius-tutorial subscription that fills
        // radiusTutorialCompleted.
        observeRadiusTutorialStatus()
        LiveDataCombiner
            .combineThree(state, saving, radiusTutorialCompleted) { currentState, isSaving, tutorialCompleted ->
                currentState is SubjectState.Selected && isSaving!! && !tutorialCompleted
            }
    }

    /**
     * This reads renderStateLiveData rather than state, so the first access also applies the launch
     * intent. Because && binds tighter than ||, the location only matters in NoLocation;
     * SearchResults and Idle enable search regardless.
     */
    private val searchEnabled by lazy {
        LiveDataCombiner
            .combine(selectedLocation, renderStateLiveData) { location, currentState ->
                location != null && currentState is SubjectState.NoLocation
                        || currentState is SubjectState.SearchResults
                        || currentState is SubjectState.Idle
            }
    }

    private val disposables = CompositeDisposable()

    fun confirmRadiusTutorial() {
        setAddOrEditRadiusTutorialIsCompleted.execute()
    }

    fun confirmSearchTutorial() {
        setAddOrEditSearchTutorialCompleted.execute()
    }

    fun onBackPressed() {
        // Example: with only Idle posted, back tracks a cancel and finishes; with Idle then
        // Pending, the top is Pending and size is 2, so back pops back to Idle instead.
        if (isSearchIdle()) {
            trackCancel()
            actionEvents.postValue(SubjectEvent.Finished)
        } else {
            state.pop()
        }
    }

    // Actions: User clicked on a SubjectUiModel
    fun onEditSearchFocused(subject: AddOrEditSubjectUiModel) {
        // Clearing first leaves NoLocation as the only entry, so the next back press counts as
        // idle and closes the screen.
        state.clear()
        state.postValue(SubjectState.NoLocation(subject.searchQuery))
    }

    fun onSubjectSearchSelected(subject: AddOrEditSubjectUiModel) {
        state.clear()
        state.postValue(SubjectState.Idle(subject.searchQuery))
    }

    fun onSubjectActionStarted(subject: AddOrEditSubjectUiModel) {
        // Only emits a one-off event; state is left unchanged.
        actionEvents.postValue(SubjectEvent.OpenLocation(subject.location, subject.locationName))
    }

    fun onRegionAdded(newSubject: AddOrEditSubjectUiModel) {
        // Without an area or a region name the method returns early: nothing is added and no
        // Finished is posted, so the screen stays open.
        val area = newSubject.area ?: return
        val locationName = newSubject.regionName ?: return
        addNewActionRegion
            .addLocation(newSubject.searchQuery, locationName, newSubject.locationName, area)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe({ AppLogger.info("Region successfully added.") }, AppLogger::e)
        // Finished is sent right after subscribing, without waiting for the add to complete; the
        // subscription is kept out of disposables, so onCleared does not stop the add.
        actionEvents.postValue(SubjectEvent.Finished)
    }

    fun onNewSubjectPending(newSubject: AddOrEditSubjectUiModel) {
        // Example: Selected then Pending(a) followed by a call with b leaves Selected then
        // Pending(b), so one back press returns to Selected.
        if (state.current() is SubjectState.Pending) {
            state.removeTop()
        }
        state.postValue(SubjectState.Pending(newSubject))
    }

    fun onNewSubjectEdited(newSubject: AddOrEditSubjectUiModel) {
        // SelectLocation and null intents match no branch, so the edit then changes nothing. For
        // Create, Pending is pushed without first removing an existing Pending top.
        val currentIntent = intentProvider.get()
        if (currentIntent is SubjectIntent.Create) {
            state.postValue(SubjectState.Pending(newSubject))
            addRegionTracker.trackRadiusSelect(newSubject.radius)
        } else if (currentIntent is SubjectIntent.EditRegion) {
            // saveEditedRegion posts Finished whether or not a save was started.
            saveEditedRegion(currentIntent.actionRegion, newSubject)
            editRegionTracker.trackSetRadius(newSubject.radius)
        } else if (currentIntent is SubjectIntent.EditUserLocation) {
            saveEditedRadius(newSubject.radius)
            editUserLocationTracker.trackSetRadius(newSubject.radius)
        }
    }

    fun onNewSubjectSearched(newSubject: AddOrEditSubjectUiModel) {
        // Same replacement rule as onNewSubjectPending, applied to Selected.
        if (state.current() is SubjectState.Selected) {
            state.removeTop()
        }
        state.postValue(SubjectState.Selected(newSubject))
    }

    fun onSubjectConfirmed(confirmedSubject: AddOrEditSubjectUiModel) {
        // Tracking happens before the push and only for Create and EditRegion intents.
        trackConfirm(confirmedSubject)
        state.postValue(SubjectState.Selected(confirmedSubject))
    }

    fun onSearchEmptyState() {
        // An emptied search shows NoLocation when picking a location and Idle otherwise, both with
        // an empty query.
        if (intentProvider.get() is SubjectIntent.SelectLocation) {
            state.postValue(SubjectState.NoLocation(""))
        } else {
            state.postValue(SubjectState.Idle(""))
        }
    }

    // Actions: User typed a searchText into the search field
    fun onSearchQueryEntered(searchQuery: String) {
        // The error block posts UploadError and logs, so a failed search still ends the loading
        // state.
        viewModelScope.launchCatching({ error ->
            searchResultState.postValue(UploadState.UploadError())
            AppLogger.error(error, "Search on region locations failed")
        }) {
            // Loading is posted before the suspending search, and each result is paired with the
            // query that produced it.
            searchResultState.postValue(UploadState.UploadLoading)
            val results = searchRegionLocations(searchQuery)
            postSearchResults(searchQuery, results)
        }
    }

    fun onSearchResultClicked(clickedSearchResult: AddOrEditSubjectUiModel) {

        // When only picking a location, a click confirms directly; other intents get
        // SearchResultClicked for a further step.
        if (intentProvider.get() is SubjectIntent.SelectLocation) {
            state.postValue(SubjectState.SearchResultConfirmed(clickedSearchResult))
        } else {
            state.postValue(SubjectState.SearchResultClicked(clickedSearchResult))
        }
    }

    fun onConfirmLocation() {
        // Does nothing until onLocationChanged has delivered a location. Success is posted so any
        // loading state from a search ends.
        val emitted = selectedLocation.value ?: return
        searchResultState.postValue(UploadState.UploadSuccess)
        if (intentProvider.get() is SubjectIntent.SelectLocation) {
            state.postValue(SubjectState.SearchResultConfirmed(AddOrEditSubjectUiModel(textProvider.getTitle(),emitted)))
        } else {
            state.postValue(SubjectState.SearchResultClicked(AddOrEditSubjectUiModel(textProvider.getTitle(),emitted)))
        }
    }

    fun onLocationChanged(newLocation: Location) {
        // postValue delivers on the main thread, so selectedLocation.value may still hold the
        // previous location just after this call.
        selectedLocation.postValue(newLocation)
    }

    override fun onCleared() {
        // Disposes only the tutorial and user-location subscriptions; add and save subscriptions
        // are not in disposables.
        disposables.clear()
        super.onCleared()
    }

    /**
     * This runs once, from the lazy renderStateLiveData initializer. EditUserLocation sets no state
     * here; it arrives when the first area is emitted.
     */
    private fun handleIntent() {
        when (val currentIntent = intentProvider.get()) {
            is SubjectIntent.Create -> {
                state.postValue(SubjectState.Idle(""))
                addRegionTracker.trackScreen()
            }
            is SubjectIntent.SelectLocation -> {
                postLocationState(currentIntent.location, currentIntent.searchQuery)
            }
            is SubjectIntent.EditUserLocation -> {
                subscribeUserLocationArea()
                editUserLocationTracker.trackScreen()
            }
            is SubjectIntent.EditRegion -> {
                state.postValue(SubjectState.Editing(AddOrEditSubjectUiModel(currentIntent.actionRegion)))
                editRegionTracker.trackScreen()
            }
            // With no intent nothing is posted, so isSearchIdle sees no current state and back
            // finishes the screen.
            null -> Unit
        }
    }

    private fun postLocationState(location: Location?, searchQuery: String?) {
        // Example: a location with a null query gives Located with an empty query; a null location
        // gives NoLocation(""), dropping any query.
        state.postValue(if (location != null) {
            SubjectState.Located(AddOrEditSubjectUiModel(searchQuery ?: "", location))
        } else {
            SubjectState.NoLocation("")
        })
    }

    private fun trackCancel() {
        // SelectLocation and null intents are not tracked.
        when (intentProvider.get()) {
            is SubjectIntent.EditRegion -> editRegionTracker.trackCancelTap()
            is SubjectIntent.Create -> addRegionTracker.trackCancelTap()
            is SubjectIntent.EditUserLocation -> editUserLocationTracker.trackCancelTap()
            else -> {/* NOOP */}
        }
    }

    private fun trackConfirm(subject: AddOrEditSubjectUiModel) {
        when (val currentIntent = intentProvider.get()) {
            is SubjectIntent.Create -> addRegionTracker.trackLocationSelected(subject)
            is SubjectIntent.EditRegion -> editRegionTracker.trackLocationSelected(subject)
            else -> {/* NOOP */}
        }
    }

    private fun isSearchIdle(): Boolean {
        val current = state.current()
        // A single entry of any kind counts as idle, so Editing or Selected alone also lets back
        // close the screen.
        return current == null || current is SubjectState.Idle ||
                current is SubjectState.SearchResults || state.size() <= 1
    }

    /**
     * firstElement() takes only the first emitted area, so later changes to the user location do not
     * replace the Selected state.
     */
    private fun subscribeUserLocationArea() {
        // Kept in disposables so onCleared stops it if no area has arrived yet.
        observeUserLocationArea.observe()
            .subscribeOnIO()
            .observeOnMain()
            .firstElement()
            .subscribe(
                { state.postValue(SubjectState.Selected(AddOrEditSubjectUiModel(it, textProvider.getTitle()))) },
                AppLogger::e
            )
            .addTo(disposables)
    }

    private fun observeRadiusTutorialStatus() {
        // Unlike subscribeUserLocationArea, every emission is forwarded, so the flag follows each
        // value the use case emits.
        observeAddOrEditRadiusTutorialIsCompleted.execute()
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(::onAddOrEditRadiusTutorialCompletionStatusFetched, AppLogger::e)
            .addTo(disposables)
    }

    /**
     * Uses postValue, so saveEnabled recombines on the main thread after this returns.
     */
    private fun onAddOrEditRadiusTutorialCompletionStatusFetched(isCompleted: Boolean) {
        radiusTutorialCompleted.postValue(isCompleted)
    }

    private fun observeSearchTutorialStatus() {
        observeAddOrEditSearchTutorialIsCompleted.execute()
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(::onAddOrEditSearchTutorialCompletionStatusFetched, AppLogger::e)
            .addTo(disposables)
    }

    private fun onAddOrEditSearchTutorialCompletionStatusFetched(isCompleted: Boolean) {
        searchTutorialCompleted.postValue(isCompleted)
    }

    private fun postSearchResults(searchText: String, results: List<RegionSearchResult>) {
        // Success is posted before the results state, so the loading indicator ends as the list
        // arrives.
        searchResultState.postValue(UploadState.UploadSuccess)
        state.postValue(SubjectState.SearchResults(results.map { AddOrEditSubjectUiModel(searchText, it) }))
    }

    private fun saveEditedRegion(actionRegion: ActionRegion, subject: AddOrEditSubjectUiModel) {
        // With a null area the save is skipped, but Finished is still posted below; the
        // subscription is not added to disposables.
        subject.area?.let { theArea ->
            editActionRegion
                .saveAndSubscribe(
                    subject.searchQuery,
                    actionRegion,
                    subject.locationName,
                    theArea
                )
                .subscribeOnIO()
                .observeOnMain()
                .subscribe({ AppLogger.info("Editing action region succeeded") }, RadiusRegionErrorHandler)
        }
        actionEvents.postValue(SubjectEvent.Finished)
    }

    private fun saveEditedRadius(radius: SearchRadius?) {
        // A null radius skips the update, yet Finished is still posted below, as in
        // saveEditedRegion.
        radius?.let { theRadius ->
            editUserLocationRadius
                .updateRadius(theRadius)
                .subscribeOnIO()
                .observeOnMain()
                .subscribe({ AppLogger.info("Editing user location radius succeeded") }, RadiusLocationErrorHandler)
        }
        actionEvents.postValue(SubjectEvent.Finished)
    }

    /**
     * Named function objects passed as onError, so each save path logs its own failure message.
     */
    private object RadiusLocationErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            AppLogger.error(error, "Editing user location radius failed")
        }
    }

    private object RadiusRegionErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            AppLogger.error(error, "Editing action region failed")
        }
    }

    companion object
}
