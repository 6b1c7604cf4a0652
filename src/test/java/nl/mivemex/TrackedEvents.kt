/*
 * Records every Timber message while a test runs. tracked() keeps the messages that start with the
 * Firebase tracking prefix and takes the fifth space-separated word; e.g. "Firebase is tracking
 * event: screen_view" gives screen_view.
 */
package nl.mivemex

import org.junit.rules.ExternalResource
import timber.log.Timber

/** What the app logs through Timber during a test; [tracked] gives the analytics events among it. */
class TrackedEvents : ExternalResource() {
    private val lines = mutableListOf<String>()

    override fun before() {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { lines += message }
        })
    }

    /**
     * uprootAll removes every planted tree, not only the one planted in before.
     */
    override fun after() = Timber.uprootAll()

    /** The analytics events the app logged, by name. */
    fun tracked() = lines.filter { it.startsWith("Firebase is tracking event: ") }.map { it.split(' ')[4] }
}
