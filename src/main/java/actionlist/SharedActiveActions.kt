package actionlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import livedata.LiveDataCombiner

/**
 * Holds which tabs show an active action, for ActionListViewModel.
 */
class SharedActiveActions {

    private val userLocationHasActiveActionLive = MutableLiveData<Boolean>()

    /**
     * Whether the user-location tab (tab 0) shows an active action; set by that tab's view model.
     */
    val userLocationHasActiveAction: LiveData<Boolean> = userLocationHasActiveActionLive

    /**
     * Starts as an empty set so the combiner below has a selection before any region is added; the
     * user-location flag starts with no value.
     */
    private val activeRegionIds: MutableLiveData<Set<Long>> = MutableLiveData(mutableSetOf())

    /**
     * The ids of the regions whose tab shows an active action.
     */
    val activeRegionIdsState: LiveData<Set<Long>> = activeRegionIds

    /**
     * True once the user-location tab or at least one region tab shows an active
     * action.
     */
    val anyTabHasActiveAction: LiveData<Boolean> = LiveDataCombiner.combine(
        userLocationHasActiveAction,
        activeRegionIdsState
    ) { userLocationActive: Boolean?, activeIds: Set<Long>? ->
        userLocationActive!! || activeIds!!.isNotEmpty()
    }

    fun setUserLocationHasActiveAction(userLocationActive: Boolean) {
        userLocationHasActiveActionLive.value = userLocationActive
    }

    fun addActiveRegion(regionId: Long) {
        val currentSelection = activeRegionIds.value
        // plus builds a new set, so observers get a fresh instance; adding an id already present
        // gives an equal set.
        activeRegionIds.value = currentSelection?.plus(regionId)
    }

    fun removeActiveRegion(regionId: Long) {
        val currentSelection = activeRegionIds.value
        // Removing an id that is not selected gives an equal set.
        activeRegionIds.value = currentSelection?.minus(regionId)
    }

}
