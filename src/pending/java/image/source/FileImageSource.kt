package image.source

import Sa.A_2
import Sa.g_2
import Sa.k_2
import Sa.v_2
import java.io.File
import util.ConfigurationUtils.closeQuietly

class FileImageSource(
    initialBufferedSource: g_2?,
    private var fileProvider: () -> File,
    override val metadata: ImageSource.Metadata?,
) : ImageSource() {

    val fileSystem: k_2
        get() = k_2.b

    private var closed: Boolean = false
    private var source: A_2? = null

    /**
     * Starts as the caller's buffered source, which this object then closes on close.
     */
    private var bufferedSourceCache: g_2? = initialBufferedSource

    private fun assertNotClosed() = check(!closed) { "closed" }

    override val bufferedSource: g_2
        @Synchronized
        get() {
            assertNotClosed()
            // A buffered source passed to the constructor is returned as is, without touching
            // source.
            return bufferedSourceCache ?: v_2.c(fileSystem.q(source!!)).also {
                bufferedSourceCache = it
            }
        }

    @Synchronized
    override fun close() {
        closed = true
        bufferedSourceCache?.closeQuietly()
        // Source, if set, goes to fileSystem.h after the buffered source is closed.
        source?.let(fileSystem::h)
    }
}
