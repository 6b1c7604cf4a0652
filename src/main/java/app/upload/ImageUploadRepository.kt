/*
 * Uploads an image file and its metadata as multipart form parts. The target service depends on
 * the migration state.
 */
package app.upload

import io.reactivex.rxjava3.core.Completable
import api.MmaResponseService
import api.ResponseService
import app.repository.ImageUploader
import migration.domain.MigrationRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ImageUploadRepository(
  private val responseService: ResponseService,
  private val mmaResponseService: MmaResponseService,
  private val migrationRepository: MigrationRepository
) : ImageUploader {

  override fun upload(
    imageFilePath: String,
    actionId: Long,
    phoneNumber: String,
    latitude: Double?,
    longitude: Double?,
    timestamp: Long,
    comment: String?
  ): Completable = Completable.defer {
    // asRequestBody reads the file only when the request is written, so a missing file fails then.
    val file = File(imageFilePath)
    val imageType = "image/*".toMediaTypeOrNull()
    val formDataType = "multipart/form-data".toMediaTypeOrNull()
    // The filename is always image.jpg, whatever the path is.
    val image = MultipartBody.Part.createFormData("image", "image.jpg", file.asRequestBody(imageType))
    // Numbers go as decimal text, for example actionId 42 becomes "42".
    val id = actionId.toString().toRequestBody(formDataType)
    val phone = phoneNumber.toRequestBody(formDataType)
    // A null latitude, longitude or comment passes null instead of a part.
    val latitude = latitude?.toString()?.toRequestBody(formDataType)
    val longitude = longitude?.toString()?.toRequestBody(formDataType)
    val createdAt = timestamp.toString().toRequestBody(formDataType)
    val comment = comment?.toRequestBody(formDataType)

    // Once the migration has completed, uploads go to mmaResponseService instead of responseService.
    if (migrationRepository.isMigrationCompleted()) {
      mmaResponseService.sendResponse(image, id, phone, latitude, longitude, createdAt, comment)
    } else {
      responseService.sendResponse(image, id, phone, latitude, longitude, createdAt, comment)
    }
  }

  companion object
}
