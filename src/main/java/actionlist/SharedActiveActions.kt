package actionlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import livedata.LiveDataCombiner

/**
 * Holds the tutorial flag and region selection that ActionListViewModel reads.
 */
class SharedActiveActions {

    private val addRegionTutorialCompletedLive = MutableLiveData<Boolean>()

    /**
     * Ob der Standort-Tab (Tab 0) eine aktive Aktion zeigt, trotz des Namens; gesetzt von dessen ViewModel.
     */
    val addRegionTutorialCompleted: LiveData<Boolean> = addRegionTutorialCompletedLive

    /**
     * Starts as an empty set so the combiner below has a selection before any region is added; the
     * tutorial flag starts with no value.
     */
    private val selectedRegionIds: MutableLiveData<Set<Long>> = MutableLiveData(mutableSetOf())

    /**
     * Bereitgestellte Sammlung ausgewaehlter Region-IDs.
     */
    val selectedRegionIdsState: LiveData<Set<Long>> = selectedRegionIds

    /**
     * True, sobald das Tutorial als abgeschlossen markiert ist oder mindestens
     * eine Region ausgewaehlt ist.
     */
    val tutorialHintVisible: LiveData<Boolean> = LiveDataCombiner.combine(
        addRegionTutorialCompleted,
        selectedRegionIdsState
    ) { completed: Boolean?, selectedIds: Set<Long>? ->
        completed!! || selectedIds!!.isNotEmpty()
    }

    fun setAddRegionTutorialCompleted(completed: Boolean) {
        addRegionTutorialCompletedLive.value = completed
    }

    fun addSelectedRegion(regionId: Long) {
        val currentSelection = selectedRegionIds.value
        // plus builds a new set, so observers get a fresh instance; adding an id already present
        // gives an equal set.
        selectedRegionIds.value = currentSelection?.plus(regionId)
    }

    fun removeSelectedRegion(regionId: Long) {
        val currentSelection = selectedRegionIds.value
        // Removing an id that is not selected gives an equal set.
        selectedRegionIds.value = currentSelection?.minus(regionId)
    }

}
