/*
 * Supplies factory functions that build the objects the action details screen needs from its
 * activity. The action and the region area are read from intent extras as serializables and safely
 * cast, so a missing or wrongly typed extra gives a Provider holding null. The markdown renderer
 * is built with the Contentful flavor and reuses the image loader passed to it.
 */
package nl.mivemex.action.details

import action.ui.ActionUIModel
import android.app.Activity
import android.view.View
import app.base.Provider
import app.geo.Area
import app.image.ActivityImageLoader
import com.m2mobi.markymark.MarkyMark
import com.m2mobi.markymarkandroid.ImageLoader
import com.m2mobi.markymarkandroid.MarkyMarkAndroid
import com.m2mobi.markymarkcontentful.ContentfulFlavor
import pl.aprilapps.easyphotopicker.EasyImage

interface ActionDetailsDependencies {

    @Suppress("UNUSED")
    companion object Providers {

        fun getActionExtra(activity: Activity): Provider<ActionUIModel?> =
            Provider(activity.intent.getSerializableExtra("ACTION_EXTRA_KEY") as? ActionUIModel)

        fun getRegionAreaExtra(activity: Activity): Provider<Area?> =
            Provider(activity.intent.getSerializableExtra("REGION_AREA_EXTRA_KEY") as? Area)

        fun createImageLoader(activity: Activity): ImageLoader = ActivityImageLoader(activity)

        fun createEasyImage(activity: Activity): EasyImage = EasyImage.Builder(activity).build()

        /**
         * Callers are expected to pass the loader from createImageLoader, so images inside
         * markdown load through the activity.
         */
        fun createMarkdownRenderer(activity: Activity, imageLoader: ImageLoader): MarkyMark<View> {
            return MarkyMarkAndroid.getMarkyMark(activity, ContentfulFlavor(), emptyList(), null, imageLoader)
        }
    }
}
