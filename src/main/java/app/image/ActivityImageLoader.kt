/*
 * Implements the Markdown library's ImageLoader by handing each URL straight to Glide, with no
 * sizing or caching of its own.
 */
package app.image

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.m2mobi.markymarkandroid.ImageLoader

/**
 * Loads the images of Markdown messages with Glide, tied to the activity's lifecycle.
 */
class ActivityImageLoader(private val activity: Activity) : ImageLoader {

    override fun loadImage(imageView: ImageView, url: String) {
        Glide.with(activity).load(url).into(imageView)
    }
}
