/*
 * Copies a ByteBuffer's bytes into an okio Buffer and exposes them as an image source with no
 * known MIME type.
 */
package app.image.fetch

import image.source.DataSource
import image.source.ImageSources
import okio.Buffer
import java.nio.ByteBuffer

internal class ByteBufferFetcher(
    private val buffer: ByteBuffer,
    private val options: app.image.request.ContextHolder
) : app.image.fetch.Fetcher {

    override suspend fun fetch(): app.image.fetch.ImageResult? {
        val source = try {
            // Writing drains the ByteBuffer's remaining bytes and advances its position.
            Buffer().apply { write(this@ByteBufferFetcher.buffer) }
        } finally {
            // Rewinding to 0, even on failure, lets a later fetch read the same ByteBuffer again.
            this.buffer.position(0)
        }
        return SourceResult(ImageSources.createFileSource(source, options.context), null, DataSource.MEMORY)
    }

    class ByteBufferFactory : Fetcher.Factory<ByteBuffer> {

        override fun create(data: ByteBuffer, options: app.image.request.ContextHolder, imageLoader: app.image.ImageLoader): app.image.fetch.Fetcher? {
            return app.image.fetch.ByteBufferFetcher(data, options)
        }
    }
}
