package com.pandulapeter.beagle.common.contracts.module

/** Replacement for Beagle's module contract (the Beagle debug-menu UI artifacts are not served): one item of the debug menu. */
interface Module {
    val id: String
}
