package app.suspendaction

/**
 * A single suspendable action. Action can be executed via [run]
 */
interface SuspendAction {
    /**
     * Suspending; call only from a coroutine or another suspend function.
     */
    suspend fun run()
}
