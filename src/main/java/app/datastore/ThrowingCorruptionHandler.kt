/*
 * Rethrows every DataStore corruption exception unchanged, so a corrupt file reaches the caller as
 * a failure and is not replaced.
 */
@file:Suppress("INVISIBLE_REFERENCE") // CorruptionHandler is internal in datastore-core 1.0.0 (public from 1.1)

package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ThrowingCorruptionHandler<T> : CorruptionHandler<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
