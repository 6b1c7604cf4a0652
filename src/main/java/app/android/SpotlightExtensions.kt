package app.android

import app.android.RunningStateExtensions.observeRunState
import com.takusemba.spotlight.Spotlight

/**
 * Reports true when the spotlight starts and false when it ends.
 */
fun Spotlight.Builder.onSpotlightStatusChangedListener(onStatusChanged: (Boolean) -> Unit): Spotlight.Builder =
    observeRunState { _, running -> onStatusChanged(running) }
