/*
 * Sets a resource image directly or loads a URL through Glide, whose request is tied to the view's
 * lifecycle.
 */
package images

import android.widget.ImageView
import app.image.ImageSource
import com.bumptech.glide.Glide

fun ImageView.loadImage(source: ImageSource) {
    when (source) {
        is ImageSource.Resource -> setImageResource(source.resId)
        is ImageSource.Url -> Glide.with(this).load(source.url).into(this)
    }
}
