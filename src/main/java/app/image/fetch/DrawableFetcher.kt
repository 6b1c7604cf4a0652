/*
 * Turns a Drawable into a fetch result. Vector drawables are drawn into a bitmap using the
 * requested config, width, height and color space, and every other drawable is returned unchanged.
 * The isSampled flag records whether that conversion happened.
 */
package app.image.fetch

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.util.DrawableConverter
import app.util.isVectorDrawable
import image.source.DataSource

/** A [Fetcher] that converts a [Drawable] into a [DrawableResult]. */
internal class DrawableFetcher(
    private val drawable: android.graphics.drawable.Drawable,
    private val options: app.image.request.ContextHolder
) : app.image.fetch.Fetcher {

    override suspend fun fetch(): app.image.fetch.ImageResult? {
        // Only vector drawables are rasterized, so isSampled is true for them and for no other
        // drawable.
        val isSampled = isVectorDrawable(drawable)
        val outputDrawable = when {
            isSampled -> {
                val bitmap = DrawableConverter.toBitmap(drawable, options.config, options.width, options.height, options.colorSpace)
                BitmapDrawable(options.context.resources, bitmap)
            }
            else -> drawable
        }

        return DrawableResult(
            drawable = outputDrawable,
            isSampled = isSampled,
            dataSource = DataSource.MEMORY
        )
    }

    class DrawableFactory : Fetcher.Factory<Drawable> {

        /**
         * Accepts every Drawable and never returns null.
         */
        override fun create(data: Drawable, options: app.image.request.ContextHolder, imageLoader: app.image.ImageLoader): app.image.fetch.Fetcher? {
            return app.image.fetch.DrawableFetcher(data, options)
        }
    }
}
