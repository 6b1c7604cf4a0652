/*
 * Base for a slot that allocate claims for an owner and free releases.
 */
package app.sharedflow

import kotlin.coroutines.Continuation

internal abstract class AbstractFlowSlot<F> {
    abstract fun allocate(owner: F): Boolean

    abstract fun free(owner: F): Array<Continuation<Unit>?>
}
