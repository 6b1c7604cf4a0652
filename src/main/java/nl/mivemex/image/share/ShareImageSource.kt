/*
 * Adapts ShareImageLoader to ImageParser: parseImage loads and processes the file, then the shared
 * mapper copies the loader's results into a ParsedImage.
 */
package nl.mivemex.image.share

import android.graphics.BitmapFactory
import io.reactivex.rxjava3.core.Single
import model.ParsedImage
import share.ImageParser

class ShareImageSource : ImageParser {

	override fun parseImage(imageFilePath: String): Single<ParsedImage> {
		return ShareImageLoader.create(imageFilePath)
			.map(ShareImageMapper.instance)
	}

	private class ShareImageMapper private constructor() : (ShareImageLoader) -> ParsedImage {

		companion object {
			internal val instance = ShareImageMapper()
		}

		override fun invoke(t: ShareImageLoader): ParsedImage {
			with(t) {
				// The thumbnail is decoded from the processed JPEG, and it is null when no
				// processed path was set.
				val thumb =
					processedPath?.run { BitmapFactory.decodeFile(this) }
				return ParsedImage(
					rotation,
					location,
					originalSize,
					dateTaken,
					processedPath,
					processedSize,
					thumb
				)
			}
		}
	}
}
