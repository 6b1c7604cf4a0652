/*
 * Segment type whose slots are held in an atomic array sized by segmentSize(), the same value
 * numberOfSlots reports.
 */
package app.semaphore

import app.coroutines.undelivered.Segment
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

private class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) :
    Segment<SemaphoreSegment>(id, prev, pointers) {
    val slots = AtomicReferenceArray<Any?>(segmentSize())
    override val numberOfSlots: Int 
        get() = segmentSize()

    override fun onSlotCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // The cancelled slot is overwritten with TAKEN before cleanPrev runs.
        slots[index] = TAKEN
        cleanPrev()
    }

    override fun toString() = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
