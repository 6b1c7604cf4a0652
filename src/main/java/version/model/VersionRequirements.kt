/*
 * Holds a minimum OS version and minimum required and preferred app versions, any of which may be
 * null.
 */
package version.model

import version.AppVersion

data class VersionRequirements(
    val minimumOsVersion: Int?,
    val minimumRequiredAppVersion: AppVersion?,
    val minimumPreferredAppVersion: AppVersion?
)
