/*
 * Serves images from the app's assets. The factory accepts only asset URIs, and the fetcher opens
 * the named asset as a buffered stream tagged with asset metadata. It guesses the MIME type from
 * the file name.
 */
package app.image.fetch

import android.net.Uri
import android.webkit.MimeTypeMap
import app.util.getMimeType
import app.util.isAssetUri
import image.source.AssetMetadata
import image.source.DataSource
import image.source.ImageSources
import okio.buffer
import okio.source

/**
 * A [Fetcher] that reads asset [Uri]s from the app's assets.
 */
internal class AssetUriFetcher(
    private val uri: Uri,
    private val options: app.image.request.ContextHolder
) : Fetcher {

    override suspend fun fetch(): app.image.fetch.ImageResult? {
        // The first path segment is skipped; the rest is the asset's path.
        val filename = uri.pathSegments.drop(1).joinToString("/")
        // The asset is opened right away, so a missing asset throws an IOException from fetch
        // instead of returning null.
        return SourceResult(
            source = ImageSources.createFileSourceWithMetadata(
                bufferedSource = options.context.assets.open(filename).source().buffer(),
                context = options.context,
                metadata = AssetMetadata(filename),
            ),
            mimeType = getMimeType(MimeTypeMap.getSingleton(), filename),
            dataSource = DataSource.DISK
        )
    }

    class AssetUriFactory : Fetcher.Factory<Uri> {

        override fun create(data: Uri, options: app.image.request.ContextHolder, imageLoader: app.image.ImageLoader): app.image.fetch.Fetcher? {
            // Returning null lets another factory handle URIs that are not asset URIs.
            if (!isAssetUri(data)) return null
            return app.image.fetch.AssetUriFetcher(data, options)
        }
    }
}
