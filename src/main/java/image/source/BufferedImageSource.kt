/*
 * Opens a path's BufferedSource on first use and reuses it; close releases it plus an optional
 * extra Closeable, with getter and close synchronized on the instance.
 */
package image.source

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import java.io.Closeable
import util.ConfigurationUtils.closeQuietly

internal class BufferedImageSource(
    private val source: Path,
    val fileSystem: FileSystem,
    val key: String?,
    private val closeable: Closeable?,
    override val metadata: ImageSource.Metadata?,
) : ImageSource() {

    private var closed: Boolean = false
    private var bufferedSourceCache: BufferedSource? = null

    private fun assertNotClosed() = check(!closed) { "closed" }

    override val bufferedSource: BufferedSource
        @Synchronized
        get() {
            assertNotClosed()
            return bufferedSourceCache ?: fileSystem.source(source).buffer().also {
                bufferedSourceCache = it
            }
        }

    @Synchronized
    override fun close() {
        // Set before anything is released, so a getter waiting on the lock afterwards fails
        // instead of reopening the file.
        closed = true
        bufferedSourceCache?.closeQuietly()
        closeable?.closeQuietly()
    }
}
