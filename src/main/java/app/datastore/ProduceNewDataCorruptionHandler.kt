/*
 * Recovers from a corrupt DataStore file by returning the value that the supplied function builds
 * from the CorruptionException, so reads continue with replacement data.
 */
@file:Suppress("INVISIBLE_REFERENCE") // CorruptionHandler is internal in datastore-core 1.0.0 (public from 1.1)

package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ProduceNewDataCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
