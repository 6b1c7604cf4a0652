/*
 * Small extensions that derive orientation flags and decide whether a cache policy permits a read
 * for a given MIME type.
 */
package image.source

private val supportedMimeTypes = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")

internal val Orientation.hasSize: Boolean
    get() = degrees > 0

internal val Orientation.isRotated: Boolean
    get() = degrees == 90 || degrees == 270

internal fun CachePolicy.allowsCacheRead(mimeType: String?): Boolean {
    return when (this) {
        CachePolicy.IGNORE -> false
        // Exact, case-sensitive match: "image/jpeg" passes, while "image/png", "image/JPEG" and
        // null do not.
        CachePolicy.RESPECT_PERFORMANCE -> mimeType != null && supportedMimeTypes.contains(mimeType)
        CachePolicy.RESPECT_ALL -> true
    }
}
