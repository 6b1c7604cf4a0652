/*
 * Small replacement for EasyImage 3 (com.github.jkwiecien:EasyImage, JitPack only, not served by
 * Maven Central): opens the camera (into a cache file) or the gallery, and turns the result into
 * MediaFiles on the app's cache dir. Only the members the app calls.
 */
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.io.File

enum class MediaSource { GALLERY, CAMERA_IMAGE }

class MediaFile(val uri: Uri, val file: File)

class EasyImage private constructor(private val context: Context) {

    private var lastCameraFile: File? = null

    interface Callbacks {
        fun onImagePickerError(error: Throwable, source: MediaSource)
        fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
        fun onCanceled(source: MediaSource)
    }

    /**
     * This builder takes no settings, unlike EasyImage 3's, which also sets options such as a
     * chooser title or allowMultiple; here each pick yields exactly one file, and gallery picks
     * are copied into the cache dir.
     */
    class Builder(private val context: Context) {
        fun build() = EasyImage(context)
    }

    fun openCameraForImage(activity: Activity) {
        val file = File.createTempFile("camera_", ".jpg", activity.cacheDir)
        lastCameraFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
        activity.startActivityForResult(intent, REQ_CAMERA)
    }

    fun openGallery(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        activity.startActivityForResult(intent, REQ_GALLERY)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callbacks: Callbacks) {
        val source = when (requestCode) {
            REQ_CAMERA -> MediaSource.CAMERA_IMAGE
            REQ_GALLERY -> MediaSource.GALLERY
            else -> return
        }
        if (resultCode != Activity.RESULT_OK) {
            lastCameraFile?.delete()
            callbacks.onCanceled(source)
            return
        }
        try {
            val file = if (source == MediaSource.CAMERA_IMAGE) {
                requireNotNull(lastCameraFile) { "No camera file" }
            } else {
                copyToCache(activity, requireNotNull(data?.data) { "No picked image" })
            }
            callbacks.onMediaFilesPicked(arrayOf(MediaFile(Uri.fromFile(file), file)), source)
        } catch (e: Exception) {
            callbacks.onImagePickerError(e, source)
        }
    }

    private fun copyToCache(activity: Activity, uri: Uri): File {
        val file = File.createTempFile("gallery_", ".jpg", activity.cacheDir)
        val input = requireNotNull(activity.contentResolver.openInputStream(uri)) { "Cannot read $uri" }
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        return file
    }

    private companion object {
        const val REQ_CAMERA = 34961
        const val REQ_GALLERY = 34962
    }
}
