/*
 * Holds the fields every segment type shares; subclasses supply the slot count and what happens
 * when a waiter is cancelled.
 */
package app.coroutines.undelivered

import kotlin.coroutines.CoroutineContext

/**
 * A segment of a segmented queue: its [id], a link to the segment before it and a fixed number of
 * slots; [pointers] counts the references to it when it is made.
 */
abstract class Segment<S : Segment<S>>(val id: Long, prev: S?, pointers: Int) {
    /**
     * Volatile, so a link cleared by cleanPrev is seen by every thread that reads prev. Only this
     * class can write it.
     */
    @Volatile
    var prev: S? = prev
        private set

    /**
     * Set once at construction and never updated here.
     */
    val pointers: Int = pointers

    abstract val numberOfSlots: Int

    /** Called when the waiter in slot [index] is cancelled. */
    abstract fun onSlotCancellation(index: Int, cause: Throwable?, context: CoroutineContext)

    /** Drops the link to the previous segment, so that one can be collected. */
    fun cleanPrev() {
        prev = null
    }
}
