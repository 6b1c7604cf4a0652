package app.versioncheck

/**
 * Configuration for version check functionality.
 *
 * @property currentAppVersion The current app version
 * @property minRequiredAppVersionKey Key for the minimum required app version
 * @property minPreferredAppVersionKey Key for the minimum preferred app version
 * @property minOsVersionKey Key for the minimum required OS version
 * @property images Images used by the version check
 * @property textProvider Texts used by the version check
 */
data class VersionCheckConfiguration(
	val currentAppVersion: String,
	val minRequiredAppVersionKey: String? = "minimum_required_app_version",
	val minPreferredAppVersionKey: String? = "minimum_preferred_app_version",
	val minOsVersionKey: String? = "minimum_os_version",
	val images: VersionCheckImages = VersionCheckImages(),
	val textProvider: VersionCheckTexts = VersionCheckTexts(),
) {
	/**
	 * Kept empty so extension functions and properties can be declared on
	 * VersionCheckConfiguration.Companion and called through the class name, like static members.
	 */
	companion object
}
