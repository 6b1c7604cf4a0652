package image.source

import Sa.A_2
import Sa.g_2
import Sa.k_2
import Sa.v_2
import java.io.Closeable
import util.ConfigurationUtils.closeQuietly

internal class BufferedImageSource(
    private val source: A_2,
    val fileSystem: k_2,
    val key: String?,
    private val closeable: Closeable?,
    override val metadata: ImageSource.Metadata?,
) : ImageSource() {

    private var closed: Boolean = false
    private var bufferedSourceCache: g_2? = null

    private fun assertNotClosed() = check(!closed) { "closed" }

    override val bufferedSource: g_2
        @Synchronized
        get() {
            assertNotClosed()
            // Opened once on first read, then reused by every caller until close.
            return bufferedSourceCache ?: v_2.c(fileSystem.q(source)).also {
                bufferedSourceCache = it
            }
        }

    @Synchronized
    override fun close() {
        // Set before releasing resources, so any later bufferedSource read throws
        // IllegalStateException.
        closed = true
        bufferedSourceCache?.closeQuietly()
        closeable?.closeQuietly()
    }
}
