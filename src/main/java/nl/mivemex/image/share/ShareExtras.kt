package nl.mivemex.image.share

import android.app.Activity
import app.base.Provider

/**
 * Reads the extras of an incoming shared image
 */
interface ShareExtras {

	companion object ShareExtrasReader {

		/**
		 * Provides the absolute image path
		 */
		fun readImagePath(activity: Activity): Provider<String> {
			// Holds null when the extra is absent.
			return Provider(
				activity.intent.getStringExtra("EXTRA_ABSOLUTE_IMAGE_PATH")
			)
		}

		/**
		 * Provides the action id
		 */
		fun readActionId(activity: Activity): Provider<Long> {
			// Holds -1 when the extra is absent.
			return Provider(
				activity.intent.getLongExtra("EXTRA_ACTION_ID", -1)
			)
		}
	}
}
