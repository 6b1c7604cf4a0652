/*
 * Wraps an in-memory Bitmap in a BitmapDrawable that uses the context's resources, and reports it
 * as unsampled and loaded from memory.
 */
package app.image.fetch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import image.source.DataSource

internal class BitmapFetcher(
    private val bitmap: Bitmap,
    private val options: app.image.request.ContextHolder
) : app.image.fetch.Fetcher {

    override suspend fun fetch(): app.image.fetch.ImageResult? {
        return DrawableResult(
            drawable = BitmapDrawable(options.context.resources, bitmap),
            isSampled = false,
            dataSource = DataSource.MEMORY
        )
    }

    class BitmapFactory : Fetcher.Factory<Bitmap> {

        /**
         * Nothing is checked here, so this factory never declines a Bitmap.
         */
        override fun create(data: Bitmap, options: app.image.request.ContextHolder, imageLoader: app.image.ImageLoader): app.image.fetch.Fetcher? {
            return app.image.fetch.BitmapFetcher(data, options)
        }
    }
}
