/*
 * Three distinct marker symbols for a null value, an unset value and a finished state, kept apart
 * from any real value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sharedflow

import kotlinx.coroutines.internal.Symbol

internal object FlowSentinels {
    @JvmField
    val NULL_TOKEN: Symbol = Symbol("NULL")

    @JvmField
    val UNINITIALIZED_TOKEN: Symbol = Symbol("UNINITIALIZED")

    @JvmField
    val DONE_TOKEN: Symbol = Symbol("DONE")
}
