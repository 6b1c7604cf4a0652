package app.flow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * State holder can be traced.
 *
 * Implementation uses Java AtomicReferenceFieldUpdater.
 *
 */
class TracedState<T>(
    @Volatile
    private var b: T, private val trace: Tracer
) {

    /**
     * Atomically sets the value to [update] if it currently is [expect].
     *
     * @return true if the value was updated, false otherwise.
     */
    fun compareAndSet(expect: T, update: T): Boolean {
        // The comparison is by reference, not equals, so an equal but distinct object fails the
        // swap.
        val result = valueUpdater.compareAndSet(
            this, expect, update
        )
        // The event string is built only on a successful swap with a real tracer.
        if (result) if (trace != Tracer.NoOpTracer) trace.trace("CAS($expect, $update)")
        return result
    }

    fun getValue() = b

    override fun toString(): String {
        return b.toString()
    }

    /**
     * The updater finds the field by the name "b" at runtime, so renaming the field breaks it; the
     * field must also stay volatile.
     */
    private companion object {
        // The updater looks the field up by its name
        private val valueUpdater: AtomicReferenceFieldUpdater<TracedState<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                TracedState::class.java,
                Any::class.java,
                "b"
            )
    }

}
