/*
 * Sealed Closeable base pairing a BufferedSource with optional Metadata.
 */
package image.source

import okio.BufferedSource
import java.io.Closeable

sealed class ImageSource : Closeable {
    abstract val metadata: Metadata?

    abstract val bufferedSource: BufferedSource

    abstract class Metadata
}
