package app.image.fetch

/**
 * The result of a [Fetcher].
 */
sealed class ImageResult
