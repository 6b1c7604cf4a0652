/*
 * A suspending contract for loading VersionRequirements; implementations choose where they come
 * from.
 */
package app.versioncheck

import version.model.VersionRequirements

/**
 * Fetches the version requirements, suspending until they are known.
 */
interface VersionRequirementsSource {
    suspend fun fetch(): VersionRequirements
}
