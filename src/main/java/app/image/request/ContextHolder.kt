package app.image.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace

/**
 * What an image request carries to its cache keys and fetchers: the context it loads in and the
 * bitmap it asks for (a width or height of 0 takes the image's own).
 */
class ContextHolder(
    val context: Context,
    val config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    val width: Int = 0,
    val height: Int = 0,
    val colorSpace: ColorSpace? = null,
)
