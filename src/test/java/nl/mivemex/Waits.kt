/*
 * Polls the condition and idles the main looper between checks, so results posted from background
 * threads reach the UI. A condition that already holds returns at once. Otherwise check fails once
 * the deadline passes.
 */
package nl.mivemex

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, for work that the app does on other threads. */
fun waitFor(what: String = "the condition", seconds: Int = 15, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives background threads time to post their results before the next
        // check.
        Thread.sleep(20)
    }
}
