package version.check

import app.versioncheck.VersionRequirementsSource
import version.AppVersion
import version.model.VersionUpdateType

class VersionCheck(private val versionRequirementsRepository: VersionRequirementsSource) {

    /** Check if the OS level or app version is below the required minimum. */
    suspend fun checkVersion(
        appVersion: AppVersion?,
        osSdkLevel: Int,
    ): VersionUpdateType? {
        val minimumRequirements = versionRequirementsRepository.fetch()
        // A missing OS minimum becomes 0, which no non-negative osSdkLevel falls below.
        val minimumOsVersion = minimumRequirements.minimumOsVersion ?: 0
        // Checks run in priority order, OS, required app, preferred app, and the first match wins.
        return if (minimumOsVersion > osSdkLevel) {
            VersionUpdateType.OS_UPDATE_REQUIRED
        } else if (appVersion != null &&
            minimumRequirements.minimumRequiredAppVersion
                ?.let { it.compareTo(appVersion) > 0 } ?: false
        ) {
            VersionUpdateType.APP_UPDATE_REQUIRED
        } else if (appVersion != null &&
            minimumRequirements.minimumPreferredAppVersion
                ?.let { it.compareTo(appVersion) > 0 } ?: false
        ) {
            VersionUpdateType.APP_UPDATE_PREFERRED
        } else {
            // Also reached when appVersion is null and the OS check passes.
            null
        }
    }
}
