package com.takusemba.spotlight

// Part of the com.takusemba:spotlight replacement (see Spotlight.kt).
interface OnSpotlightListener {
    fun onStarted()

    fun onEnded()
}
