/*
 * Keeps a growable pool of slots for a shared flow, all guarded by the instance lock. allocateSlot
 * scans round robin from nextIndex and claims the first slot whose allocate accepts. freeSlot
 * decrements the count and resumes whatever continuations the freed slot returns.
 */
package app.sharedflow

import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
internal abstract class AbstractSharedFlow<S : AbstractFlowSlot<*>> {
    protected var slots: Array<S?>? = null
        private set

    protected var count: Int = 0
        private set

    private var nextIndex: Int = 0

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(size: Int): Array<S?>

    protected fun allocateSlot(): S = synchronized(this) {
        val current: Array<S?>? = slots
        // Grow the slot array by doubling once every slot is taken
        val slotArray: Array<S?> = when {
            current == null -> createSlotArray(2).also { slots = it }
            // When every slot is taken, the array doubles; for example, two taken slots grow to
            // four, and the new entries stay null until a slot is created.
            count >= current.size -> current.copyOf(current.size * 2).also { slots = it }
            else -> current
        }

        var index: Int = nextIndex
        var slot: S
        // The scan wraps to index 0 at the end, and it keeps the next position so later
        // allocations continue from there.
        do {
            slot = slotArray[index] ?: createSlot().also { slotArray[index] = it }
            index++
            if (index >= slotArray.size) {
                index = 0
            }
        } while (!(slot as AbstractFlowSlot<Any>).allocate(this))

        nextIndex = index
        count++
        slot
    }

    protected fun freeSlot(slot: S) {
        val resumes: Array<Continuation<Unit>?> = synchronized(this) {
            count--
            if (count == 0) {
                nextIndex = 0
            }

            (slot as AbstractFlowSlot<Any>).free(this)
        }

        // The resumes run after the lock is released, so the resumed code never runs while this
        // object is locked.
        for (continuation: Continuation<Unit>? in resumes) {
            continuation?.resumeWith(Result.success(Unit))
        }
    }
}
