package ioutil

import okio.FileMetadata
import okio.FileSystem
import okio.Path
import java.io.FileNotFoundException
import java.io.IOException

internal fun FileSystem.createDirectories(
    dir: Path,
    mustCreate: Boolean,
) {
    // Collect the directories that don't exist yet, outermost first.
    val existingDirs = ArrayDeque<Path>().apply {
        var temp: Path? = dir
        // Stops at the first existing ancestor, or at the root, whose parent is null.
        while (temp != null && !exists(temp)) {
            addFirst(temp)
            temp = temp.parent
        }
    }

    // There are no directories to create, so dir already exists.
    if (mustCreate && existingDirs.isEmpty()) {
        // With mustCreate, a dir that already exists is an error rather than a no-op.
        throw IOException("$dir already exists.")
    }

    // Create the missing directories, outermost first.
    for (dirToCreate in existingDirs) {
        createDirectory(dirToCreate)
    }
}

/**
 * Any path that has metadata counts, so files as well as directories.
 */
internal fun FileSystem.exists(path: Path): Boolean = metadataOrNull(path) != null

internal fun FileSystem.metadataOrThrow(path: Path): FileMetadata =
    metadataOrNull(path) ?: throw FileNotFoundException("no such file: $path")
