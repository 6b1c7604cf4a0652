/*
 * Turns a shared image file into a downscaled, upright JPEG copy plus its EXIF metadata. create
 * returns a Single that, once subscribed, runs loadInBackground on a new loader. That step fills
 * the loader's properties in order: readExif sets rotation, location and dateTaken, readBounds
 * sets originalSize, and decodeRotated and saveToTempFile produce processedSize and processedPath.
 * Callers read these properties after the Single succeeds.
 */
package nl.mivemex.image.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import app.android.ExifDateUtils
import app.geo.Location
import imaging.ImageSize
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime
import java.io.File
import java.io.FileOutputStream
import kotlin.math.floor

/**
 * Renders incoming image
 */
class ShareImageLoader private constructor(private val imagePath: String) {

	var originalSize: ImageSize = ImageSize(0, 0)
		private set
	var rotation: Float = 0f
		private set

	var processedSize: ImageSize? = null
		private set
	var processedPath: String? = null
		private set
	var location: Location? = null
		private set
	var dateTaken: DateTime? = null
		private set

	companion object ShareImageLoaderFactory {

		private val maxSize = ImageSize(1920, 1080)

		fun create(imageFilePath: String): Single<ShareImageLoader> {
			val imageLoader = ShareImageLoader(imageFilePath)
			return imageLoader.loadAsync()
		}

		private fun loadInBackground(loader: ShareImageLoader): ShareImageLoader {
			loader.apply {

				readExif()
				originalSize = readBounds(imagePath)

				// The size is chosen from the unrotated bounds, so a photo stored sideways picks
				// its frame before rotation is applied.
				val required = targetSize(originalSize)
				val bitmap = decodeRotated(required)

				// processedSize is read from the rotated bitmap, so it follows the rotated axes,
				// unlike originalSize.
				processedPath = saveToTempFile(bitmap)
				processedSize = ImageSize(bitmap.width, bitmap.height)

				// The bitmap is recycled only after its width and height are read; the JPEG on
				// disk holds the result.
				bitmap.recycle()
				System.gc()
			}

			return loader
		}
	}

	private fun decodeRotated(required: ImageSize): Bitmap {
		val matrix = Matrix()

		val bitmap =
			if (originalSize.fitsWithin(required)) {
				// A failed decode throws here, and fromCallable passes that on as the Single's
				// error.
				BitmapFactory.decodeFile(imagePath)!!
			} else {
				val exactSize =
					originalSize.scaledToFit(
						required
					)
				val sampledBitmap = decodeSampled(exactSize)
				// Sampling only gets near exactSize, so this scale closes the gap: a 2000 px wide
				// sample for a 1440 px target scales by 0.72.
				matrix.postScale(
					exactSize.width.toFloat() / sampledBitmap.width,
					exactSize.height.toFloat() / sampledBitmap.height
				)
				sampledBitmap
			}

		// Rotation is posted after the scale, so it turns the already scaled image.
		matrix.postRotate(rotation)

		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width,
			bitmap.height, matrix, true)
	}

	/**
	 * @return temp file path
	 */
	private fun saveToTempFile(bitmap: Bitmap): String {

		val processedPath = File.createTempFile("IMG_", "_JPG").absolutePath

		FileOutputStream(processedPath).use {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
		}

		return processedPath
	}

	private fun targetSize(size: ImageSize): ImageSize {
		return if (size.aspectRatio > 1f) {
			maxSize.landscape()
		} else {
			maxSize.portrait()
		}
	}

	private fun readBounds(path: String): ImageSize {
		BitmapFactory.Options().run {
			inJustDecodeBounds = true
			BitmapFactory.decodeFile(path, this)
			return ImageSize(outWidth, outHeight)
		}
	}

	private fun decodeSampled(required: ImageSize): Bitmap {
		val scale = required.width / originalSize.width.toDouble()
		// Example: a 4000 px wide original with a 1440 px target gives scale 0.36 and sampleSize
		// floor(2.78) = 2.
		val sampleSize = floor(1.0 / scale).toInt()

		BitmapFactory.Options().run {
			inJustDecodeBounds = false
			inSampleSize = sampleSize
			return BitmapFactory.decodeFile(imagePath, this)
		}
	}

	private fun loadAsync(): Single<ShareImageLoader> {
		return Single.fromCallable { loadInBackground(this) }
	}

	private fun readExif() {
		try {
			with(ExifInterface(imagePath)) {

				// Missing tags default to normal. Mirrored or transposed orientations fall
				// through to 0.
				val rotation: Float = when (getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
					ExifInterface.ORIENTATION_ROTATE_90 -> 90f
					ExifInterface.ORIENTATION_ROTATE_180 -> 180f
					ExifInterface.ORIENTATION_ROTATE_270 -> 270f
					else -> 0f
				}

				this@ShareImageLoader.rotation = rotation

				// latLong holds latitude at index 0 and longitude at index 1.
				latLong?.run {
					this@ShareImageLoader.location =
						Location(longitude = get(1), latitude = get(0))
				}

				dateTaken = with(ExifDateUtils) { readExifDateTime() }
			}
		} catch (ignored: Exception) {
		}
	}
}
