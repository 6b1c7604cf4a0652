package com.urbanairship.util

/** Stand-in for Airship's clock: the system's wall-clock time. */
open class Clock {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        @JvmField
        val DEFAULT_CLOCK = Clock()
    }
}
