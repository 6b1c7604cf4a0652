/*
 * Gives the semaphore queue its segment size, where a property value that is not a number also
 * yields 16, and the mark stored in used slots.
 */
package app.semaphore

/** Slots per segment of the semaphore's queue (the system property kotlinx uses, 16 without it). */
internal fun segmentSize(): Int =
    System.getProperty("kotlinx.coroutines.semaphore.segmentSize")?.toIntOrNull() ?: 16

/** The mark of a slot whose permit was taken or whose waiter was cancelled. */
internal val TAKEN: Any = object : Any() {
    override fun toString() = "TAKEN"
}
