/*
 * Serves a BufferedSource handed in at construction as an ImageSource on the system file system,
 * through a synchronized getter that fails with IllegalStateException once closed. Closing closes
 * that buffer and deletes the file at source when one is set.
 */
package image.source

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import java.io.File
import util.ConfigurationUtils.closeQuietly

class FileImageSource(
    initialBufferedSource: BufferedSource?,
    private var fileProvider: () -> File,
    override val metadata: ImageSource.Metadata?,
) : ImageSource() {

    val fileSystem: FileSystem
        get() = FileSystem.SYSTEM

    private var closed: Boolean = false
    private var source: Path? = null

    /**
     * With a non-null seed the getter returns it without touching the file system.
     */
    private var bufferedSourceCache: BufferedSource? = initialBufferedSource

    private fun assertNotClosed() = check(!closed) { "closed" }

    override val bufferedSource: BufferedSource
        @Synchronized
        get() {
            assertNotClosed()
            return bufferedSourceCache ?: fileSystem.source(source!!).buffer().also {
                bufferedSourceCache = it
            }
        }

    @Synchronized
    override fun close() {
        closed = true
        bufferedSourceCache?.closeQuietly()
        // Source, if set, goes to fileSystem.delete after the buffered source is closed.
        source?.let(fileSystem::delete)
    }
}
