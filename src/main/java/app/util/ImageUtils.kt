/*
 * Image helpers: a MIME type from a file name, checks for asset URIs and vector drawables, and
 * drawing a drawable into a new bitmap.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

/** The MIME type of a file name from its extension; null without a known extension. */
fun getMimeType(mimeTypeMap: MimeTypeMap, name: String?): String? {
    // Example: "Photo.JPG" gives "jpg"; "photo" with no dot gives an empty string and a null name
    // stays null, and both of those return null below.
    val extension = name?.substringAfterLast('.', "")?.lowercase()
    return if (extension.isNullOrEmpty()) null else mimeTypeMap.getMimeTypeFromExtension(extension)
}

/** True for file:///android_asset/... URIs. */
fun isAssetUri(uri: Uri): Boolean =
    uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"

fun isVectorDrawable(drawable: Drawable): Boolean =
    drawable is VectorDrawable || drawable is VectorDrawableCompat

object DrawableConverter {
    /** Draws the drawable into a new bitmap of the given size (0: the drawable's own, at least 1 pixel). */
    fun toBitmap(drawable: Drawable, config: Bitmap.Config, width: Int, height: Int, colorSpace: ColorSpace?): Bitmap {
        // A zero or negative size falls back to the intrinsic size; drawables without one report
        // -1, which coerceAtLeast raises to 1.
        val w = if (width > 0) width else drawable.intrinsicWidth.coerceAtLeast(1)
        val h = if (height > 0) height else drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = if (colorSpace != null) Bitmap.createBitmap(w, h, config, true, colorSpace) else Bitmap.createBitmap(w, h, config)
        // The bounds are saved before the draw and restored after it, so the caller's drawable
        // keeps its own layout.
        val bounds = drawable.copyBounds()
        drawable.setBounds(0, 0, w, h)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = bounds
        return bitmap
    }
}
