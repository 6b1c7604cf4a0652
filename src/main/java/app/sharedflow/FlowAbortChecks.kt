@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sharedflow

import kotlinx.coroutines.flow.internal.AbortFlowException

internal object FlowAbortChecks {
    // Rethrows the abort signal unless it was raised for the given owner
    @JvmStatic
    fun checkOwner(e: AbortFlowException, owner: Any?) {
        // Owners are matched by reference identity, not by equals.
        if (e.owner !== owner) {
            throw e
        }
    }
}
