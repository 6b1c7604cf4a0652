/*
 * Three stateless helpers: a day-or-night key for image resource lookups, a close that swallows
 * checked failures, and the cache folder.
 */
package util

import android.content.Context
import android.content.res.Configuration
import java.io.Closeable
import java.io.File

/** Helpers of the image-loading copy: configuration keys, quiet closing, the cache folder. */
object ConfigurationUtils {
    /** The part of a configuration that changes how resources resolve for images: day or night. */
    fun configurationKey(configuration: Configuration): Int =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    /** Closes, ignoring a failure to close (but not a programming error). */
    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (e: RuntimeException) {
            // Caught first and rethrown, so the Exception clause below sees only checked
            // exceptions such as IOException.
            throw e
        } catch (_: Exception) {
        }
    }

    /** The app's cache folder, made if it is missing. */
    fun cacheDir(context: Context): File = context.cacheDir.apply { mkdirs() }
}
