package app.session

import version.model.VersionRequirements

/**
 * Runs one session and suspends until its version requirements are known.
 */
interface Session {
    suspend fun run(): VersionRequirements
}
