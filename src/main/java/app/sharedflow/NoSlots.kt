/*
 * A shared empty continuation array for frees that have nothing to resume.
 */
package app.sharedflow

import kotlin.coroutines.Continuation

internal object NoSlots {
    @JvmField
    val EMPTY_SLOTS: Array<Continuation<Unit>?> = arrayOfNulls<Continuation<Unit>>(0)
}
