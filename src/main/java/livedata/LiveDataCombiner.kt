/*
 * Each function builds a MediatorLiveData over its sources; it only listens to them while it is
 * itself observed, and recomputes from the sources' current values on each change.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Combines LiveData sources: the result is recomputed whenever one source changes, once every
 * source has a value.
 */
object LiveDataCombiner {

    /** Passes on every value of [a], running [onEach] with it first. */
    fun <A> combine(a: LiveData<A>, onEach: (A) -> Unit): LiveData<A> =
        MediatorLiveData<A>().apply {
            // onEach runs before the value is set, so its effect happens before observers see the
            // value.
            addSource(a) {
                onEach(it)
                value = it
            }
        }

    fun <A, B, R> combine(a: LiveData<out A>, b: LiveData<out B>, combiner: (A, B) -> R): LiveData<R> =
        MediatorLiveData<R>().apply {
            // isInitialized turns true once a source is set, even to null, so the casts let
            // nullable arguments through; an unset source blocks every update.
            val update = {
                if (a.isInitialized && b.isInitialized) {
                    @Suppress("UNCHECKED_CAST")
                    value = combiner(a.value as A, b.value as B)
                }
            }
            // Example: while b has never been set, changes to a do nothing; once b is set, each
            // change of either recomputes.
            addSource(a) { update() }
            addSource(b) { update() }
        }

    fun <A, B, C, R> combineThree(
        a: LiveData<out A>,
        b: LiveData<out B>,
        c: LiveData<out C>,
        combiner: (A, B, C) -> R
    ): LiveData<R> = MediatorLiveData<R>().apply {
        val update = {
            if (a.isInitialized && b.isInitialized && c.isInitialized) {
                @Suppress("UNCHECKED_CAST")
                value = combiner(a.value as A, b.value as B, c.value as C)
            }
        }
        addSource(a) { update() }
        addSource(b) { update() }
        addSource(c) { update() }
    }

    fun <T, R> map(source: LiveData<out T>, mapper: (T) -> R): LiveData<R> =
        MediatorLiveData<R>().apply {
            @Suppress("UNCHECKED_CAST")
            addSource(source) { value = mapper(it as T) }
        }
}

/** Pairs the latest values of both sources. */
fun <A, B> LiveData<A>.zip(other: LiveData<B>): LiveData<Pair<A, B>> =
    LiveDataCombiner.combine(this, other) { a, b -> a to b }
