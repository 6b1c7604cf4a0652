/*
 * Builds the item list for the action list and decides which tutorial hint to show. The list holds
 * a user-location Header, one entry per loaded region and an Add entry. Regions are loaded only
 * when getActionItems is first called. The tutorial completion states come from the use cases, and
 * SharedActiveActions reports which tabs have an active action. These are combined into two hints
 * that are never shown together, and into a per-region tab state. All Rx subscriptions use
 * subscribeOnIO and observeOnMain, are held in disposables, and are disposed in onCleared.
 */
package actionlist

import model.ActionListEvent
import model.ActionRegionItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.geo.ActionRegion
import livedata.LiveDataCombiner
import app.base.LiveEventSubject
import app.region.usecase.LoadRegionsUseCase
import app.util.observeOnMain
import app.util.subscribeOnIO
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import transformations.LiveDataTransformations
import tutorial.AddRegionTutorialIsCompletedUseCase
import tutorial.SetAddRegionTutorialCompletedUseCase
import tutorial.SetFirstActiveActionTutorialCompletedUseCase
import tutorial.FirstActiveActionTutorialIsCompletedUseCase

class ActionListViewModel(
    private val observeActionRegions: LoadRegionsUseCase,
        private val setAddRegionTutorialCompleted: SetAddRegionTutorialCompletedUseCase,
    private val addRegionTutorialIsCompleted: AddRegionTutorialIsCompletedUseCase,
    private val setFirstActiveActionTutorialCompleted: SetFirstActiveActionTutorialCompletedUseCase,
        private val firstActiveActionTutorialIsCompleted: FirstActiveActionTutorialIsCompletedUseCase,
    private val sharedActiveActions: SharedActiveActions,
) : ViewModel() {

    /**
     * Only onActionRegionsFetched writes this list. regionTabStates reads this field directly
     * rather than actionItemsLive, so observing regionTabStates alone never starts the region
     * load.
     */
    private val actionItems = MutableLiveData<List<ActionRegionItem>>()
    /**
     * The lazy block runs loadActionRegions once, on the first read of value, so repeated
     * getActionItems calls share one subscription and one LiveData.
     */
    private val actionItemsLive: Lazy<MutableLiveData<List<ActionRegionItem>>> = lazy {
        loadActionRegions()
        actionItems
    }
    private val openAddRegionEvent = LiveEventSubject<ActionListEvent>()
    val openAddRegionEvents: LiveData<ActionListEvent> = openAddRegionEvent

    private val firstActiveActionTutorialCompleted = MutableLiveData<Boolean>()
    /**
     * Holds the inverse of the fetched add-region completion flag, so true means the tutorial is
     * still unfinished. It has no value until observeAddRegionTutorial emits.
     */
    private val addRegionTutorialPending = MutableLiveData<Boolean>()
        /**
         * Whether the tab tutorial on the first active action is shown.
         */
        val firstActiveActionHintVisible: LiveData<Boolean> = LiveDataCombiner.combine(
            sharedActiveActions.anyTabHasActiveAction,
            firstActiveActionTutorialCompleted
        ) { anyTabActive: Boolean, firstActionTutorialCompleted: Boolean ->
            // Visible while a tab shows an active action and the first active-action
            // tutorial is not completed yet.
            anyTabActive && !firstActionTutorialCompleted
        }

        /**
         * This is lazy, so the add-region status is subscribed once, on the first read of
         * addRegionHintVisible. Example: a region tab is active, the first-action tutorial is
         * completed and the add-region tutorial is not, so the inputs are true, true and true and
         * the hint is true.
         */
        private val addRegionHintLive: Lazy<LiveData<Boolean>> = lazy {
            observeAddRegionTutorial()
            // Needs the first-action tutorial completed, while firstActiveActionHintVisible needs it not
            // completed, so the two hints are never true together.
            LiveDataCombiner.combineThree(
                sharedActiveActions.anyTabHasActiveAction,
                firstActiveActionTutorialCompleted,
                addRegionTutorialPending
            ) { anyTabActive: Boolean,
                firstActionTutorialCompleted: Boolean?,
                addRegionTutorialUnfinished: Boolean? ->
                anyTabActive && firstActionTutorialCompleted!! && addRegionTutorialUnfinished!!
            }
        }

    private val userLocationHasActiveActionState: LiveData<Boolean> =
        sharedActiveActions.userLocationHasActiveAction

    /**
     * Whether the user-location tab shows an active action.
     */
    val userLocationHasActiveAction: LiveData<Boolean> get() = userLocationHasActiveActionState

    /**
     * The add-region hint; the first read starts observing the add-region tutorial
     * status.
     */
    val addRegionHintVisible: LiveData<Boolean> get() = addRegionHintLive.value

    /**
     * Each region item's index with whether its tab shows an active action.
     */
    val regionTabStates: LiveData<List<Pair<Int, Boolean>>> = LiveDataCombiner.map(
        LiveDataTransformations.combineLatest(
            actionItems,
            sharedActiveActions.activeRegionIdsState
        )
    ) { (items, activeIds) ->
        val states = mutableListOf<Pair<Int, Boolean>>()
        // Indices count the leading Header item, so regions start at 1 and Header and Add get no
        // entry. Example: regions with ids 5 and 7, id 5 selected, gives [(1, true), (2,
        // false)].
        items!!.forEachIndexed { index, item ->
            if (item is ActionRegionItem.Region) {
                // The index is the item's position in the full list, Header included, so it lines
                // up with the displayed tabs.
                states.add(index to activeIds.contains(item.region.id))
            }
        }
        states
    }

    private val disposables = CompositeDisposable()

    /**
     * The first-action status is fetched at construction because both hints combine
     * firstActiveActionTutorialCompleted.
     */
    init {
        observeFirstActiveActionTutorial()
    }

    /**
     * The first call triggers the region load; later calls return the same LiveData.
     */
    fun getActionItems(): LiveData<List<ActionRegionItem>> {
        return actionItemsLive.value
    }

    /**
     * Called only from the addRegionHintLive initializer, so it subscribes at most once per view
     * model.
     */
    private fun observeAddRegionTutorial() {
        addRegionTutorialIsCompleted.execute()
            .subscribeOnIO()
            .observeOnMain()
            .doOnError(Timber.Forest::e)
            .subscribe(
                { completed -> onAddRegionOnMainTutorialCompletionStatusFetched(completed) },
                { throwable -> Timber.e(throwable) }
            )
            .addTo(disposables)
    }

    /**
     * Called only from init.
     */
    private fun observeFirstActiveActionTutorial() {
        firstActiveActionTutorialIsCompleted.execute()
            .subscribeOnIO()
            .observeOnMain()
            .doOnError(Timber.Forest::e)
            .subscribe(
                { completed -> onFirstActiveActionTutorialCompletionStatusFetched(completed) },
                { throwable -> Timber.e(throwable) }
            )
            .addTo(disposables)
    }

    /**
     * Example: regions A and B give [Header, Region(A), Region(B), Add].
     */
    private fun onActionRegionsFetched(list: List<ActionRegion>) {
        val mappedList = list.map { ActionRegionItem.Region(it) }
        // The user-location Header first and the Add tab last; regionTabStates indices rely on this
        // order.
        val listWithHeader = listOf(ActionRegionItem.Header) + mappedList
        val listWithAdd = listWithHeader + ActionRegionItem.Add
        actionItems.postValue(listWithAdd)
    }

    /**
     * Example: completed true sets pending to false, which keeps the add-region hint false.
     */
    private fun onAddRegionOnMainTutorialCompletionStatusFetched(completed: Boolean) {
        addRegionTutorialPending.value = !completed
    }

    private fun onFirstActiveActionTutorialCompletionStatusFetched(completed: Boolean) {
        // Whether the first active-action tutorial was already completed.
        firstActiveActionTutorialCompleted.value = completed
    }

    private fun loadActionRegions() {
        observeActionRegions.getRegions()
            .subscribeOnIO()
            .observeOnMain()
            .doOnError(Timber.Forest::e)
            .onErrorReturn { emptyList<ActionRegion>() }
            .subscribe(
                { regions -> onActionRegionsFetched(regions) },
                { throwable -> Timber.e(throwable) }
            )
            .addTo(disposables)
    }

        /**
         * Marks the add-region tutorial completed before posting OPEN_ADD_REGION to
         * openAddRegionEvents. Nothing here updates addRegionTutorialPending directly.
         */
        fun onAddRegionClicked() {
            setAddRegionTutorialCompleted.execute()
            openAddRegionEvent.post(ActionListEvent.OPEN_ADD_REGION)
        }

        /**
         * Only saves completion. The hint changes only if the stream read by
         * observeAddRegionTutorial emits again.
         */
        fun onAddRegionTutorialDismissed() {
            setAddRegionTutorialCompleted.execute()
        }

        /**
         * Only saves completion. firstActiveActionTutorialCompleted changes only if the stream
         * read by observeFirstActiveActionTutorial emits again.
         */
        fun onFirstActiveActionTutorialDismissed() {
            setFirstActiveActionTutorialCompleted.execute()
        }

    override fun onCleared() {
        // Disposing first stops pending subscriptions from calling back into this cleared view
        // model.
        disposables.dispose()
        super.onCleared()
    }
}
