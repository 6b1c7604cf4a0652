package app.notification.ui

import app.geo.ActionRegion

data class NotificationSettingsUIModel(
    private val pelreLor: List<ActionRegion>,
    val userLocationSubscribed: Boolean
) {

    /**
     * Built once at construction and left out of equals, which still compares the private
     * pelreLor.
     */
    val notificationRegions = pelreLor.map {
        NotificationRegionUIModel(it)
    }
}
