package app.flow

/**
 * Tracer of the [TracedState] object.
 */
open class Tracer {
    /**
     * Tracer can listen to the [TracedState] object mutations by [Any] event.
     */
    open fun trace(event: Any) = Unit

    /**
     * TracedState checks for this instance by identity and skips tracing entirely.
     */
    object NoOpTracer : Tracer()
}
