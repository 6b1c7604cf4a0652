/*
 * Queues listener calls so that each runs once on the main thread while a lifecycle owner is
 * started. dispatchEvent adds the event to a thread-safe queue and posts a drain. observe makes
 * the listener current on start and drains the queue, then drops the listener on stop unless
 * another observer has replaced it.
 */
package app.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentLinkedQueue

/** One-off events for a listener interface, observed while the owner is started. */
interface EventSource<L> {
    fun observe(owner: LifecycleOwner, listener: L)
}

/**
 * Events dispatched from any thread reach the started listener once, on the main thread; those
 * dispatched while no listener is started wait for the next one.
 */
class EventChannel<L> : EventSource<L> {

    private val pending = ConcurrentLinkedQueue<L.() -> Unit>()
    private val main = Handler(Looper.getMainLooper())
    private var listener: L? = null

    fun dispatchEvent(event: L.() -> Unit) {
        pending += event
        main.post(::deliver)
    }

    override fun observe(owner: LifecycleOwner, listener: L) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                this@EventChannel.listener = listener
                deliver()
            }

            override fun onStop(owner: LifecycleOwner) {
                if (this@EventChannel.listener === listener) this@EventChannel.listener = null
            }
        })
    }

    private fun deliver() {
        val current = listener ?: return
        // Polls one event at a time, so an event added during a call is still taken in the same
        // loop.
        while (true) (pending.poll() ?: return).invoke(current)
    }
}
