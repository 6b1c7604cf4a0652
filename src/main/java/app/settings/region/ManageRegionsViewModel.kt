/*
 * Drives the manage regions screen through LiveData. regionsState and showTutorial each start
 * their Rx subscription on first read. The on* methods and requestRegionRemoval post a one-off
 * RegionAction or region event for the screen, while the other calls run a use case. Reorder and
 * remove only log their outcome and never write regions directly. Every subscription goes into one
 * CompositeDisposable that onCleared disposes. Work is subscribed on IO, and LiveData values are
 * set on the main thread.
 */
package app.settings.region

import action.usecase.RemoveActionRegion
import action.usecase.ReorderRegions
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.region.usecase.LoadRegionsUseCase
import app.ui.RegionAction
import app.ui.SettingsRegionUIModel
import app.util.observeOnMain
import app.util.subscribeOnIO
import app.base.LiveEventSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import livedata.LiveDataCombiner
import timber.log.Timber
import tutorial.SetManageRegionsTutorialCompletedUseCase
import tutorial.ManageRegionsTutorialIsCompletedUseCase

/**
 * Backs the manage regions screen: lists, reorders and removes the action regions
 * and tracks the manage regions tutorial.
 */
class ManageRegionsViewModel(
    private val observeActionRegions: LoadRegionsUseCase,
    private val reorderActionRegions: ReorderRegions,
    private val removeActionRegion: RemoveActionRegion,
    private val setManageRegionsTutorialCompleted: SetManageRegionsTutorialCompletedUseCase,
    private val observeManageRegionsTutorialIsCompleted: ManageRegionsTutorialIsCompletedUseCase,
) : ViewModel() {

    /**
     * Filled only by observeRegions, with one SettingsRegionUIModel per action region in the order
     * received; it holds no value until the first emission.
     */
    private val regions = MutableLiveData<List<SettingsRegionUIModel>>()
    /**
     * Starts false; toggleEditing flips it, and nothing else writes it.
     */
    private val editing = MutableLiveData(false)

    private val actionEvents = LiveEventSubject<RegionAction>()
    /**
     * Starts false, so the combined state stays false until onTutorialShown.
     */
    private val tutorialRequested = MutableLiveData(false)
    /**
     * Has no value until observeTutorialStatus delivers the stored completion flag.
     */
    private var tutorialCompleted = MutableLiveData<Boolean>()
    private val regionEvents = LiveEventSubject<SettingsRegionUIModel>()
    private var disposables = CompositeDisposable()

    /**
     * Lazy: the regions subscription starts only when regionsState is first read, not at
     * construction.
     */
    val regionsState: LiveData<List<SettingsRegionUIModel>> by lazy {
        observeRegions()
        regions
    }

    val editingState: LiveData<Boolean> = editing

    // True while the tutorial is requested and not yet completed
    val showTutorial: LiveData<Boolean> by lazy {
        // Subscribes only on the first read of showTutorial.
        observeTutorialStatus()
        // Example: requested true and completed false give true; once completed turns true the
        // result is false, whatever requested holds.
        LiveDataCombiner.combine(tutorialRequested, tutorialCompleted) { active, completed ->
            active && !completed
        }
    }

    /**
     * subscribeOnIO after observeOnMain still moves the subscription to IO, since subscribeOn acts
     * wherever it sits in the chain, while results still land on the main thread.
     */
    private fun observeTutorialStatus() {
        // The callback sets LiveData.value, which may only be done on the main thread, hence
        // observeOnMain.
        observeManageRegionsTutorialIsCompleted.execute()
            .observeOnMain()
            .subscribeOnIO()
            .subscribe(
                { onManageRegionsTutorialCompletionStatusFetched(it) },
                { Timber.e(it) },
            )
            .addTo(disposables)
    }

    private fun onManageRegionsTutorialCompletionStatusFetched(completed: Boolean) {
        // Runs for every emission, so showTutorial follows the stored flag as it changes and not
        // only its first value.
        tutorialCompleted.value = completed
    }

    private fun observeRegions() {
        // Errors are only logged; regions keeps its last list.
        observeActionRegions.getRegions()
            .observeOnMain()
            .subscribeOnIO()
            .subscribe(
                { regions.value = it.map { actionRegion -> SettingsRegionUIModel(actionRegion) } },
                { Timber.e(it) },
            )
            .addTo(disposables)
    }

    val actionEventState: LiveData<RegionAction> = actionEvents

    fun onAddClicked() {
        actionEvents.value = RegionAction.AddRegion
    }

    fun onTutorialShown() {
        // Sets only the requested half; showTutorial turns true once the completion flag is false.
        tutorialRequested.value = true
    }

    fun toggleEditing() {
        // Runs on every toggle, whichever way the flag flips.
        setManageRegionsTutorialCompleted.execute()
        // A null value falls back to true and flips to false; from the initial false, the first
        // call gives true.
        editing.value = !(editing.value ?: true)
    }

    fun markTutorialCompleted() {
        // Unlike toggleEditing, leaves editing unchanged.
        setManageRegionsTutorialCompleted.execute()
    }

    fun onRegionSelected(region: SettingsRegionUIModel) {
        actionEvents.value = RegionAction.OpenRegion(region.actionRegion)
    }

    fun reorderRegions(regions: List<SettingsRegionUIModel>) {
        val actionRegions = regions.map { it.actionRegion }
        // The given order is passed on as the full list, not as a single move: dragging the third
        // of regions a, b, c to the top passes c, a, b.
        reorderActionRegions.reorderRegions(actionRegions)
            .subscribeOnIO()
            .observeOnMain()
            .subscribeBy(onError = { Timber.e(it) })
            .addTo(disposables)
    }

    val regionEventState: LiveData<SettingsRegionUIModel> = regionEvents

    fun requestRegionRemoval(region: SettingsRegionUIModel) {
        // Only emits the region for confirmation; removal itself happens in removeRegion.
        regionEvents.value = region
    }

    fun removeRegion(region: SettingsRegionUIModel) {
        // Success and failure are only logged; regions changes only if the getRegions stream emits
        // again.
        removeActionRegion.removeActionRegion(region.actionRegion)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(
                { Timber.i("Removing the action region succeeded") },
                { Timber.e(it) },
            )
            .addTo(disposables)
    }

    fun onUserLocationClicked() {
        actionEvents.value = RegionAction.EditUserLocation
    }

    override fun onCleared() {
        // Disposes every subscription added here, including the lazy ones, so none outlives the
        // ViewModel.
        disposables.dispose()
        super.onCleared()
    }
}
