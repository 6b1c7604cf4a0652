package app.repository

import Y6.b_2

interface RecordFactory {
    /**
     * The note, coordinates and hideNotification may be null. The start is required.
     */
    fun create(type: String, actionId: Long, note: String?, latitude: Double?, longitude: Double?, start: Long, hideNotification: String?): b_2
}
