package app.flow

/**
 * Create a Traced mutable state holder.
 */
fun <T> T.createState() = createStateWithTrace<T>(Tracer.NoOpTracer)

/**
 * Add tracing information to a created state, the trace is just a receiver used when the value is changed.
 *
 * @see Tracer
 */
@Suppress("warnings")
fun <T> T.createStateWithTrace(trace: Tracer): TracedState<T> {
    // With NoOpTracer, compareAndSet never calls trace, so untraced states skip building the event
    // string.
    return TracedState(this, trace)
}
