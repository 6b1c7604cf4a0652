/*
 * Contract for turning an image path into a ParsedImage, delivered as one Rx Single.
 */
package share

import io.reactivex.rxjava3.core.Single
import model.ParsedImage

interface ImageParser {
    fun parseImage(path: String): Single<ParsedImage>
}
