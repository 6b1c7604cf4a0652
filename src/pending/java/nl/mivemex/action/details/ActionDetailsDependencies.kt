package nl.mivemex.action.details

import action.ui.ActionUIModel
import android.app.Activity
import android.view.View
import app.di.Provider
import app.geo.Area
import app.image.ActivityImageLoader
import q5.g_2
import rb.b_2
import u5.e_2

interface ActionDetailsDependencies {

    @Suppress("UNUSED")
    companion object Providers {

        /**
         * The safe cast gives null when the extra is missing or holds another type, so callers
         * must handle an empty Provider.
         */
        fun getActionExtra(activity: Activity): Provider<ActionUIModel?> =
            Provider(activity.intent.getSerializableExtra("ACTION_EXTRA_KEY") as? ActionUIModel)

        /**
         * This extra also becomes null when missing or of another type.
         */
        fun getRegionAreaExtra(activity: Activity): Provider<Area?> =
            Provider(activity.intent.getSerializableExtra("REGION_AREA_EXTRA_KEY") as? Area)

        fun createImageLoader(activity: Activity): e_2 = ActivityImageLoader(activity)

        fun createEasyImage(activity: Activity): b_2 = b_2.b_3(activity).a()

        fun createMarkdownRenderer(activity: Activity, imageLoader: e_2): g_2<View> {
            return u5.g_2.a.a(activity, y5.a_2(), emptyList(), null, imageLoader)
        }
    }
}
