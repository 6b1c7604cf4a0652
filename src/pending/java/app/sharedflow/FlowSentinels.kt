package app.sharedflow

import app.coroutines.undelivered.F_2

/**
 * Three separate instances. Each string only labels its marker.
 */
internal object FlowSentinels {
    @JvmField
    val NULL_TOKEN: F_2 = F_2("NULL")

    @JvmField
    val UNINITIALIZED_TOKEN: F_2 = F_2("UNINITIALIZED")

    @JvmField
    val DONE_TOKEN: F_2 = F_2("DONE")
}
