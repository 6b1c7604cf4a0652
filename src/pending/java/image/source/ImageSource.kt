package image.source

import Sa.g_2
import java.io.Closeable

/**
 * Subclasses must sit in this package and module; close releases what bufferedSource opened.
 */
sealed class ImageSource : Closeable {
    abstract val metadata: Metadata?

    abstract val bufferedSource: g_2

    abstract class Metadata
}
