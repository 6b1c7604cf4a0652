package app.versioncheck

import app.image.ImageSource

/**
 * Optional images for the version check.
 */
data class VersionCheckImages(
	val updateImage: ImageSource? = null,
	val closeIcon: ImageSource? = null,
)
