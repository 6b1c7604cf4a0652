/*
 * Each call returns a new MediatorLiveData, so each call adds its own action.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The same values, with [action] run on each one before it is passed on (while observed).
 */
fun <T> LiveData<T>.doOnValue(action: (T) -> Unit): LiveData<T> =
    MediatorLiveData<T>().also { result ->
        result.addSource(this) { value ->
            action(value)
            // Set only after action returns, so observers see a value after its action has run.
            result.value = value
        }
    }
