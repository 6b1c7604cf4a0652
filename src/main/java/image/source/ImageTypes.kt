package image.source

/** Where an image's data came from. */
enum class DataSource { MEMORY_CACHE, MEMORY, DISK, NETWORK }

/** An image's rotation in degrees. */
class Orientation(val degrees: Int)

/** How far a cache may be read. */
enum class CachePolicy { IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL }

/** The metadata of an image read from the app's assets: its path there. */
class AssetMetadata(val fileName: String) : ImageSource.Metadata()
