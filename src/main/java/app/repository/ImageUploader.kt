/*
 * Uploads one image file for an action, with phone number, timestamp and optional coordinates and
 * comment.
 */
package app.repository

import io.reactivex.rxjava3.core.Completable

interface ImageUploader {
    /**
     * The coordinates and comment may be null. The timestamp is required.
     */
    fun upload(imageFilePath: String, actionId: Long, phoneNumber: String, latitude: Double?, longitude: Double?, timestamp: Long, comment: String?): Completable
}
