/*
 * Builds ImageSource instances: both file variants wrap an open BufferedSource in FileImageSource
 * with a lambda returning the context's cache directory, and createSource wraps a path in
 * BufferedImageSource.
 */
package image.source

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import android.content.Context
import java.io.Closeable
import java.io.File
import util.ConfigurationUtils

private fun getDiskCacheDir(context: Context): File {
    return ConfigurationUtils.cacheDir(context)
}

private fun getDiskCacheDirectory(context: Context): File {
    return ConfigurationUtils.cacheDir(context)
}


object ImageSources {
/**
 * The lambda captures context but is not invoked here, so no directory lookup happens at creation.
 */
fun createFileSource(bufferedSource: BufferedSource, context: Context): ImageSource =
    FileImageSource(
        bufferedSource,
        fileProvider = { getDiskCacheDir(context) },
        null,
    )

fun createFileSourceWithMetadata(
        bufferedSource: BufferedSource,
        context: Context,
    metadata: ImageSource.Metadata,

    ): ImageSource =
    FileImageSource(
        bufferedSource,
        fileProvider = { getDiskCacheDirectory(context) },
        metadata,
    )

/**
 * Defaults are the system file system, no key and no extra closeable; metadata is null here.
 */
fun createSource(
    path: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    key: String? = null,
    closeable: Closeable? = null,

): ImageSource = BufferedImageSource(
    source = path,
    fileSystem = fileSystem,
    key = key,
    closeable = closeable,
    metadata = null,
)
}
