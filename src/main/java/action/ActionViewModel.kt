/*
 * Holds the action screen's state and emergency-call events as LiveData; state is seeded from the
 * provider on first read and replaced through setState.
 */
package action

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.LiveEventSubject
import app.base.Provider

class ActionViewModel(
    stateProvider: Provider<ActionState?>
) : ViewModel() {

    private val mutableActionEvents = LiveEventSubject<EmergencyAction>()
    val actionEvents: LiveData<EmergencyAction> = mutableActionEvents

    private val mutableState = MutableLiveData<ActionState>()
    /**
     * Runs once, on the first read of state; if setState ran earlier, a non-null provider value
     * overwrites it.
     */
    private val stateLiveData: LiveData<ActionState> by lazy {
        stateProvider.get()?.let { mutableState.setValue(it) }
        mutableState
    }

    val state: LiveData<ActionState> get() = stateLiveData

    fun openEmergencyCall() {
        mutableActionEvents.setValue(EmergencyAction.OPEN_EMERGENCY_CALL)
    }

    fun setState(state: ActionState) = mutableState.setValue(state)
}
