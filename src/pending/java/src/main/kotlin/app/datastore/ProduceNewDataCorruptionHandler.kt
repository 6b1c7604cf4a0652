package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Replaces corrupt data with whatever produceNewData returns for the exception.
 */
class ProduceNewDataCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
