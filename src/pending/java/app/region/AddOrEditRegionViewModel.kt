package app.region

import androidx.lifecycle.C_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.z_2
import app.androidext.launchCatching
import app.geo.ActionRegion
import app.geo.Location2
import app.geo.RegionSearchResult
import app.geo.SearchRadius
import app.location.RadiusRegionUpdater
import app.location.RegionLocationMapper
import app.region.notification.AddLocationUseCase
import app.region.notification.SaveAndSubscribeUseCase
import app.region.notification.SearchRegionLocations
import app.subject.AddOrEditSubjectUiModel
import app.subject.SubjectEvent
import app.subject.SubjectIntent
import app.subject.SubjectState
import app.tutorial2.TutorialResetter
import app.tutorial2.TutorialStatusProvider
import app.util2.observeMainCompletable
import app.util2.observeMainFlowable
import app.util2.subscribeOnIO
import common.LiveEventSubject
import common.LiveStateSubject
import common.Provider
import common.UploadState
import disposable.DisposableBag
import extensions.tap
import livedata.LiveDataCombiner
import logging.AppLogger
import searchtutorial.SearchTutorialResetter
import searchtutorial.SearchTutorialStatusProvider

class AddOrEditRegionViewModel(
    private val textProvider: RegionTextProvider,
    private val intentProvider: Provider<SubjectIntent>,
    private val searchRegionLocations: SearchRegionLocations,
    private val addNewActionRegion: AddLocationUseCase,
    private val editActionRegion: SaveAndSubscribeUseCase,
    private val observeUserLocationArea: RegionLocationMapper,
    private val editUserLocationRadius: RadiusRegionUpdater,
    private val observeAddOrEditSearchTutorialIsCompleted: SearchTutorialStatusProvider,
    private val setAddOrEditSearchTutorialCompleted: SearchTutorialResetter,
    private val observeAddOrEditRadiusTutorialIsCompleted: TutorialStatusProvider,
    private val setAddOrEditRadiusTutorialIsCompleted: TutorialResetter,
    private val addRegionTracker: CreateRegionAnalytics,
    private val editRegionTracker: EditRegionAnalytics,
    private val editUserLocationTracker: EditCurrentLocationAnalytics
) : ViewModel() {

    private val searchTutorialCompleted = C_2<Boolean>()
    private val radiusTutorialCompleted = C_2<Boolean>()

    fun getSearchIdleLiveDataAccessor(): z_2<Boolean> {
        return searchIdleLiveData
    }

    fun getActionEventsLiveData(): z_2<SubjectEvent> {
        return actionEventsLiveData
    }

    fun getSearchResultStateLiveData(): z_2<UploadState> {
        return searchResultStateLiveData
    }

    fun getSaveEnabledState(): z_2<Boolean> {
        return saveEnabled
    }

    fun getClearHintState(): z_2<Boolean> {
        return clearHintVisible
    }

    fun getStateLiveData(): z_2<SubjectState> {
        return stateLiveData
    }

    fun getSearchEnabledState(): z_2<Boolean> {
        return searchEnabled
    }

    private val state = LiveStateSubject<SubjectState>()

    // The first access applies the launch intent; every state change refreshes the idle flag
    private val stateLiveData by lazy {
        handleIntent()
        LiveDataCombiner
            .combine(state) {
                searchIdle.m(isSearchIdle())
            }
    }

    private val searchResultState = C_2<UploadState>()
    private val searchResultStateLiveData: z_2<UploadState> = searchResultState
    private val actionEvents = LiveEventSubject<SubjectEvent>()
    private val actionEventsLiveData: z_2<SubjectEvent> = actionEvents
    private val searchIdle = C_2<Boolean>()
    private val searchIdleLiveData: z_2<Boolean> = searchIdle
    private val selectedLocation = C_2<Location2>()

    private val saving = C_2(false)
    fun setSavingState(isSaving: Boolean) {
        saving.m(isSaving)
    }

    /**
     * First access starts observing the search tutorial status. The hint shows only in Idle or
     * NoLocation while that tutorial is not completed.
     */
    private val clearHintVisible by lazy {
        observeSearchTutorialStatus()
        LiveDataCombiner
            .combine(state, searchTutorialCompleted) { currentState, tutorialCompleted ->
                (currentState is SubjectState.Idle || currentState is SubjectState.NoLocation) && !tutorialCompleted
            }
    }

    private val saveEnabled by lazy {
        observeRadiusTutorialStatus()
        LiveDataCombiner
            .combine(state, saving, radiusTutorialCompleted) { currentState, isSaving, tutorialCompleted ->
                currentState is SubjectState.Selected && isSaving!! && !tutorialCompleted
            }
    }

    /**
     * This reads stateLiveData rather than state, so the first access also applies the launch
     * intent. Because && binds tighter than ||, the location only matters in NoLocation;
     * SearchResults and Idle enable search regardless.
     */
    private val searchEnabled by lazy {
        LiveDataCombiner
            .combine(selectedLocation, stateLiveData) { location, currentState ->
                location != null && currentState is SubjectState.NoLocation
                        || currentState is SubjectState.SearchResults
                        || currentState is SubjectState.Idle
            }
    }

    private val disposables = DisposableBag()

    fun confirmRadiusTutorial() {
        setAddOrEditRadiusTutorialIsCompleted.resetTutorial()
    }

    fun confirmSearchTutorial() {
        setAddOrEditSearchTutorialCompleted.resetTutorial()
    }

    /**
     * When nothing is left to step back to, the cancel is tracked and the screen finishes;
     * otherwise one state is popped.
     */
    fun onScreenStart() {
        if (isSearchIdle()) {
            trackCancel()
            actionEvents.m(SubjectEvent.Finished)
        } else {
            state.pop()
        }
    }

    // Actions: User clicked on a SubjectUiModel
    fun onSubjectSelectedUnused(subject: AddOrEditSubjectUiModel) {
        state.clear()
        state.m(SubjectState.NoLocation(subject.searchQuery))
    }

    fun onSubjectSearchSelected(subject: AddOrEditSubjectUiModel) {
        state.clear()
        state.m(SubjectState.Idle(subject.searchQuery))
    }

    fun onSubjectActionStarted(subject: AddOrEditSubjectUiModel) {
        actionEvents.m(SubjectEvent.OpenLocation(subject.location, subject.locationName))
    }

    fun onRegionAdded(newSubject: AddOrEditSubjectUiModel) {
        // Both the area and the region name are required; if either is null nothing is saved and
        // the screen stays open, since Finished is never sent.
        val area = newSubject.area ?: return
        val locationName = newSubject.regionName ?: return
        addNewActionRegion
            .addLocation(newSubject.searchQuery, locationName, newSubject.locationName, area)
            .subscribeOnIO()
            .observeMainCompletable()
            .subscribe({ AppLogger.info("Region successfully added.") }, AppLogger::e)
            .tap(disposables)
        // Finished is sent right after subscribing, without waiting for the add to complete; the
        // subscription lives in disposables, which onCleared clears.
        actionEvents.m(SubjectEvent.Finished)
    }

    fun onNewSubjectPending(newSubject: AddOrEditSubjectUiModel) {
        // A Pending already on top is removed first, so repeated radius changes replace it instead
        // of piling up entries.
        if (state.current() is SubjectState.Pending) {
            state.removeTop()
        }
        state.m(SubjectState.Pending(newSubject))
    }

    /**
     * Create keeps the screen open with a Pending state; both edit intents save and finish.
     * SelectLocation does nothing here.
     */
    fun onNewSubjectEdited(newSubject: AddOrEditSubjectUiModel) {
        val currentIntent = intentProvider.get()
        if (currentIntent is SubjectIntent.Create) {
            state.m(SubjectState.Pending(newSubject))
            addRegionTracker.trackRadiusSelect(newSubject.radius)
        } else if (currentIntent is SubjectIntent.EditRegion) {
            saveEditedRegion(currentIntent.actionRegion, newSubject)
            editRegionTracker.trackSetRadius(newSubject.radius)
        } else if (currentIntent is SubjectIntent.EditUserLocation) {
            saveEditedRadius(newSubject.radius)
            editUserLocationTracker.trackSetRadius(newSubject.radius)
        }
    }

    fun onNewSubjectSearched(newSubject: AddOrEditSubjectUiModel) {
        // Same as for Pending: a Selected on top is replaced rather than stacked.
        if (state.current() is SubjectState.Selected) {
            state.removeTop()
        }
        state.m(SubjectState.Selected(newSubject))
    }

    fun onSubjectConfirmed(confirmedSubject: AddOrEditSubjectUiModel) {
        trackConfirm(confirmedSubject)
        state.m(SubjectState.Selected(confirmedSubject))
    }

    /**
     * A cleared query restarts in NoLocation when selecting a location, and in Idle for every
     * other intent.
     */
    fun onSearchEmptyState() {
        if (intentProvider.get() is SubjectIntent.SelectLocation) {
            state.m(SubjectState.NoLocation(""))
        } else {
            state.m(SubjectState.Idle(""))
        }
    }

    // Actions: User typed a searchText into the search field
    fun onSearchQueryEntered(searchQuery: String) {
        // Loading is posted before the search so progress shows; any failure becomes UploadError
        // and is logged.
        viewModelScope.launchCatching({ error ->
            searchResultState.m(UploadState.UploadError())
            AppLogger.error(error, "Search on region locations failed")
        }) {
            searchResultState.m(UploadState.UploadLoading)
            val results = searchRegionLocations(searchQuery)
            postSearchResults(searchQuery, results)
        }
    }

    fun onSearchResultClicked(clickedSearchResult: AddOrEditSubjectUiModel) {

        if (intentProvider.get() is SubjectIntent.SelectLocation) {
            state.m(SubjectState.SearchResultConfirmed(clickedSearchResult))
        } else {
            state.m(SubjectState.SearchResultClicked(clickedSearchResult))
        }
    }

    fun onConfirmLocation() {
        // Does nothing until onLocationChanged has supplied a location.
        val emitted = selectedLocation.f() ?: return
        searchResultState.m(UploadState.UploadSuccess)
        if (intentProvider.get() is SubjectIntent.SelectLocation) {
            state.m(SubjectState.SearchResultConfirmed(AddOrEditSubjectUiModel(textProvider.text(),emitted)))
        } else {
            state.m(SubjectState.SearchResultClicked(AddOrEditSubjectUiModel(textProvider.text(),emitted)))
        }
    }

    fun onLocationChanged(newLocation: Location2) {
        selectedLocation.m(newLocation)
    }

    /**
     * Disposes every subscription added to disposables before the ViewModel is torn down.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * This runs once, from the lazy stateLiveData initializer. EditUserLocation sets no state
     * here; it arrives when the first area is emitted.
     */
    private fun handleIntent() {
        when (val currentIntent = intentProvider.get()) {
            is SubjectIntent.Create -> {
                state.m(SubjectState.Idle(""))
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
                state.m(SubjectState.Editing(AddOrEditSubjectUiModel(currentIntent.actionRegion)))
                editRegionTracker.trackScreen()
            }
        }
    }

    /**
     * A null location gives NoLocation with an empty query; a null query becomes an empty string.
     */
    private fun postLocationState(location: Location2?, searchQuery: String?) {
        state.m(if (location != null) {
            SubjectState.Located(AddOrEditSubjectUiModel(searchQuery ?: "", location))
        } else {
            SubjectState.NoLocation("")
        })
    }

    /**
     * SelectLocation has no cancel event, so it is not tracked.
     */
    private fun trackCancel() {
        when (intentProvider.get()) {
            is SubjectIntent.EditRegion -> editRegionTracker.trackCancelTap()
            is SubjectIntent.Create -> addRegionTracker.trackCancelTap()
            is SubjectIntent.EditUserLocation -> editUserLocationTracker.trackCancelTap()
            else -> {/* NOOP */}
        }
    }

    /**
     * Only Create and EditRegion track a confirmed location.
     */
    private fun trackConfirm(subject: AddOrEditSubjectUiModel) {
        when (val currentIntent = intentProvider.get()) {
            is SubjectIntent.Create -> addRegionTracker.trackLocationSelected(subject)
            is SubjectIntent.EditRegion -> editRegionTracker.trackLocationSelected(subject)
            else -> {/* NOOP */}
        }
    }

    /**
     * True when there is no state, the state is Idle or SearchResults, or at most one state is
     * stored.
     */
    private fun isSearchIdle(): Boolean {
        val current = state.current()
        return current == null || current is SubjectState.Idle ||
                current is SubjectState.SearchResults || state.size() <= 1
    }

    /**
     * first() takes only the first emitted area, so later changes to the user location do not
     * replace the Selected state.
     */
    private fun subscribeUserLocationArea() {
        observeUserLocationArea.getRegionLocations()
            .subscribeOnIO()
            .observeMainFlowable()
            .first()
            .subscribe(
                { state.m(SubjectState.Selected(AddOrEditSubjectUiModel(it, textProvider.text()))) },
                AppLogger::e
            )
            .tap(disposables)
    }

    /**
     * This keeps emitting until onCleared clears disposables; every value updates
     * radiusTutorialCompleted.
     */
    private fun observeRadiusTutorialStatus() {
        observeAddOrEditRadiusTutorialIsCompleted.getTutorialStatus()
            .subscribeOnIO()
            .observeMainFlowable()
            .subscribe(::onAddOrEditRadiusTutorialCompletionStatusFetched, AppLogger::e)
            .tap(disposables)
    }

    private fun onAddOrEditRadiusTutorialCompletionStatusFetched(isCompleted: Boolean) {
        radiusTutorialCompleted.m(isCompleted)
    }

    private fun observeSearchTutorialStatus() {
        observeAddOrEditSearchTutorialIsCompleted.getTutorialStatus()
            .subscribeOnIO()
            .observeMainFlowable()
            .subscribe(::onAddOrEditSearchTutorialCompletionStatusFetched, AppLogger::e)
            .tap(disposables)
    }

    private fun onAddOrEditSearchTutorialCompletionStatusFetched(isCompleted: Boolean) {
        searchTutorialCompleted.m(isCompleted)
    }

    /**
     * Each result is paired with the query that produced it, and success is posted before the new
     * state.
     */
    private fun postSearchResults(searchText: String, results: List<RegionSearchResult>) {
        searchResultState.m(UploadState.UploadSuccess)
        state.m(SubjectState.SearchResults(results.map { AddOrEditSubjectUiModel(searchText, it) }))
    }

    /**
     * Without an area nothing is saved, but the screen still finishes.
     */
    private fun saveEditedRegion(actionRegion: ActionRegion, subject: AddOrEditSubjectUiModel) {
        subject.area?.let { theArea ->
            editActionRegion
                .saveAndSubscribe(
                    subject.searchQuery,
                    actionRegion,
                    subject.locationName,
                    theArea
                )
                .subscribeOnIO()
                .observeMainCompletable()
                .subscribe({ AppLogger.info("Editing action region succeeded") }, RadiusRegionErrorHandler)
        }
        actionEvents.m(SubjectEvent.Finished)
    }

    /**
     * Without a radius nothing is updated, but the screen still finishes.
     */
    private fun saveEditedRadius(radius: SearchRadius?) {
        radius?.let { theRadius ->
            editUserLocationRadius
                .updateRadius(theRadius)
                .subscribeOnIO()
                .observeMainCompletable()
                .subscribe({ AppLogger.info("Editing user location radius succeeded") }, RadiusLocationErrorHandler)
        }
        actionEvents.m(SubjectEvent.Finished)
    }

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
