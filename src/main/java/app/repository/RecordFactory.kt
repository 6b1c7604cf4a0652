package app.repository

import io.reactivex.rxjava3.core.Completable

interface RecordFactory {
    /**
     * The note, coordinates and hideNotification may be null. The start is required.
     */
    fun create(type: String, actionId: Long, note: String, latitude: Double?, longitude: Double?, start: Long, hideNotification: String?): Completable
}
