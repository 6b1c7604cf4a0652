package imageload

import com.bumptech.glide.load.model.GlideUrl

/**
 * An image address with the request headers Glide sends with it.
 */
typealias ImageUrl = GlideUrl
