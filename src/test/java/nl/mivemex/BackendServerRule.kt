/*
 * A JUnit rule that starts the backend replacement in before and stops it in after; server stays
 * unset until before has run.
 */
package nl.mivemex

import org.junit.rules.ExternalResource
import stubs.server.BackendServer

/** The backend replacement for a test class: started for the app before its first test, stopped after its last. */
class BackendServerRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() { server = BackendServer.startForApp() }

    override fun after() = server.stop()
}
