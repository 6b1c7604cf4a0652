/*
 * Callers switch over the two cases: a drawable resource id or a URL string.
 */
package app.image

import androidx.annotation.DrawableRes

/**
 * An image to show: a drawable resource or an image at a URL.
 */
sealed class ImageSource {
    data class Resource(@DrawableRes val resId: Int) : ImageSource()
    data class Url(val url: String) : ImageSource()
}
