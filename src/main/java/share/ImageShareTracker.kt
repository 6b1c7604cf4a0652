/*
 * Sends photo-screen, upload and send events to AnalyticsTracker. The event names and the label
 * key are fixed constants in the companion object, so every caller reports under the same names.
 */
package share

import app.analytics.AnalyticsTracker

class ImageShareTracker(
    private val analyticsTracker: AnalyticsTracker
) {

    companion object {
        private const val UPLOAD_PHOTO_ERROR = "upload_photo_error"
        private const val UPLOAD_PHOTO_SUCCESSFUL = "upload_photo_successful"
        private const val SEND_PHOTO = "send_photo"
        private const val PHOTO_SCREEN = "photo_screen"
        private const val LABEL = "label"
    }

    fun trackPhotoScreen() {
        analyticsTracker.trackScreen(PHOTO_SCREEN)
    }

    fun trackUploadSuccess() {
        analyticsTracker.track(UPLOAD_PHOTO_SUCCESSFUL)
    }

    /**
     * A null message sends the bare error event. Otherwise the message goes under the label key;
     * for example, "timeout" yields the map {label=timeout}.
     */
    fun trackUploadError(message: String?) {
        if (message != null) {
            analyticsTracker.track(UPLOAD_PHOTO_ERROR, mapOf(LABEL to message))
        } else {
            analyticsTracker.track(UPLOAD_PHOTO_ERROR)
        }
    }

    fun trackSendPhoto() {
        analyticsTracker.track(SEND_PHOTO)
    }

}
