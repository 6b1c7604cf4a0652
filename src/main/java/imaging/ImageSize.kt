/*
 * Pixel dimensions with helpers for fitting and orientation.
 */
package imaging

import kotlin.math.max
import kotlin.math.min

/** Width and height of an image in pixels. */
data class ImageSize(val width: Int, val height: Int) {

    val aspectRatio: Float get() = width.toFloat() / height

    fun fitsWithin(bounds: ImageSize): Boolean = width <= bounds.width && height <= bounds.height

    /** The largest size with this aspect ratio that fits within [bounds]. */
    fun scaledToFit(bounds: ImageSize): ImageSize {
        // The smaller ratio keeps both sides inside bounds, scaling up or down: 400x200 into
        // 100x100 scales by 0.25 to 100x50, 50x25 gives 100x50, and sides are truncated toward
        // zero.
        val scale = min(bounds.width.toDouble() / width, bounds.height.toDouble() / height)
        return ImageSize((width * scale).toInt(), (height * scale).toInt())
    }

    /** The same two sides, the longer one as width. */
    fun landscape(): ImageSize = ImageSize(max(width, height), min(width, height))

    /** The same two sides, the longer one as height. */
    fun portrait(): ImageSize = ImageSize(min(width, height), max(width, height))
}
