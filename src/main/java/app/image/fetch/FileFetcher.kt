/*
 * Reads a File from disk through an okio path and guesses its MIME type from the file extension.
 * The factory ignores the request options.
 */
package app.image.fetch

import android.webkit.MimeTypeMap
import image.source.DataSource
import image.source.ImageSources
import java.io.File
import okio.Path.Companion.toOkioPath

/** A [Fetcher] that fetches [File]s. */
internal class FileFetcher(private val file: File) : Fetcher {

    override suspend fun fetch(): app.image.fetch.ImageResult? {
        return SourceResult(
            source = ImageSources.createSource(file.toOkioPath()),
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
            dataSource = DataSource.DISK
        )
    }

    class FileFactory : Fetcher.Factory<File> {

        /**
         * Every File is accepted, and whether it exists is not checked when the fetcher is
         * created.
         */
        override fun create(data: File, options: app.image.request.ContextHolder, imageLoader: app.image.ImageLoader): app.image.fetch.Fetcher? {
            return app.image.fetch.FileFetcher(data)
        }
    }
}
