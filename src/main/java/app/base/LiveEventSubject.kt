/*
 * Each observer is wrapped so that it receives a value only while the shared pending flag is set,
 * and receiving the value clears the flag.
 */
package app.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events (navigation, dialogs): each value set or posted reaches an
 * observer once, so a new observer after a configuration change does not see it again.
 */
class LiveEventSubject<T> : MutableLiveData<T>() {

    /**
     * One flag is shared by all observers, so with several observers only the first one notified
     * receives each value.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    /**
     * post goes through postValue, which ends in this override on the main thread, so posted
     * values arm the flag too.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun post(value: T) = postValue(value)
}
