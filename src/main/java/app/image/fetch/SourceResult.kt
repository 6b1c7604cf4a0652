package app.image.fetch

import image.source.DataSource
import image.source.ImageSource

/** A fetch result that holds the image's data as a source, with its MIME type when known. */
internal class SourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : ImageResult()
