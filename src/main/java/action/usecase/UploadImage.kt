/*
 * Passes an image upload to the uploader unchanged, except that the millisecond timestamp becomes
 * whole seconds.
 */
package action.usecase

import io.reactivex.rxjava3.core.Completable
import app.repository.ImageUploader
import java.util.Date

class UploadImage(private val imageUploader: ImageUploader) {

    fun uploadImage(
        imageFilePath: String,
        incidentId: Long,
        phoneNumber: String,
        latitude: Double?,
        longitude: Double?,
        timestamp: Long?,
        comment: String?
    ): Completable {
        return imageUploader.upload(
            imageFilePath,
            incidentId,
            phoneNumber,
            latitude,
            longitude,
            toUnixSeconds(timestamp),
            comment
        )
    }

    private fun toUnixSeconds(timeMillis: Long?): Long {
        val time = timeMillis ?: Date().time
        // Integer division truncates, so 12999 ms becomes 12 s. A null timestamp falls back to the
        // current clock time.
        return time / 1000
    }

    companion object
}
