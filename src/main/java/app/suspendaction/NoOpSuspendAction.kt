package app.suspendaction

/**
 * An action that does nothing.
 */
class NoOpSuspendAction private constructor() : SuspendAction {
    companion object {
        /**
         * Shared single instance; the private constructor prevents creating others.
         */
        val noOpInstance = NoOpSuspendAction()
    }

    override suspend fun run() {
        // No operation
    }
}
