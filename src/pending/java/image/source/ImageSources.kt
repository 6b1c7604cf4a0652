package image.source

import Sa.A_2
import Sa.g_2
import Sa.k_2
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


/**
 * The cache directory is resolved only when the file provider is invoked; no metadata is attached.
 */
fun createFileSource(bufferedSource: g_2, context: Context): ImageSource =
    FileImageSource(
        bufferedSource,
        fileProvider = { getDiskCacheDir(context) },
        null,
    )

fun createFileSourceWithMetadata(
        bufferedSource: g_2,
        context: Context,
    metadata: ImageSource.Metadata,

    ): ImageSource =
    FileImageSource(
        bufferedSource,
        fileProvider = { getDiskCacheDirectory(context) },
        metadata,
    )

/**
 * The path is opened lazily on first read; closeable, if given, is closed with the source.
 */
fun createSource(
    path: A_2,
    fileSystem: k_2 = k_2.b,
    key: String? = null,
    closeable: Closeable? = null,

): ImageSource = BufferedImageSource(
    source = path,
    fileSystem = fileSystem,
    key = key,
    closeable = closeable,
    metadata = null,
)
