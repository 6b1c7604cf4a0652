/*
 * Keys files by path, optionally adding last-modified time so edits produce a new key.
 */
package app.cachekey

import app.image.request.ContextHolder
import java.io.File

class FileCacheKey(private val includeLastModified: Boolean) : CacheKeyGenerator<File> {
    override fun key(value: File, contextHolder: ContextHolder): String {
        return if (includeLastModified) "${value.path}:${value.lastModified()}" else value.path
    }
}
