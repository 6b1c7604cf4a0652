package model

import android.graphics.Bitmap
import app.geo.Location
import imaging.ImageSize
import org.joda.time.DateTime

/**
 * A photo prepared for upload: the EXIF rotation, location and date of the original, its size,
 * the processed JPEG (path and size) and the thumbnail decoded from it.
 */
data class ParsedImage(
    val rotation: Float,
    val location: Location?,
    val originalSize: ImageSize,
    val dateTaken: DateTime?,
    val processedPath: String?,
    val processedSize: ImageSize?,
    val thumb: Bitmap?,
)
