package app.image.fetch

/**
 * Loads the data of an image from its source.
 */
internal interface Fetcher {

    /**
     * Fetches the image data.
     */
    suspend fun fetch(): app.image.fetch.ImageResult?

    interface Factory<in T : Any> {

        /** Creates a [Fetcher] for [data], or returns null if this factory can't handle it. */
        fun create(data: T, options: app.image.request.ContextHolder, imageLoader: app.image.ImageLoader): app.image.fetch.Fetcher?
    }
}
