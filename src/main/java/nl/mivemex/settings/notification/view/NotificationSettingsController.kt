/*
 * Builds the notification settings list from a NotificationSettingsUIModel: a header, a toggle row
 * for the current location, then one toggle row per region in data order. Each toggle change goes
 * to the optional callbacks, so while callbacks is null, changes are dropped.
 */
package nl.mivemex.settings.notification.view

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.TypedEpoxyController
import common.HeaderModel
import nl.mivemex.R
import app.notification.ui.NotificationSettingsUIModel
import notificationsettings.NotificationSettingsCallbacks

/**
 * callbacks is read inside the toggle lambdas when a change happens, not when models are built, so
 * assigning a new value also affects rows that are already shown.
 */
class NotificationSettingsController(var callbacks: NotificationSettingsCallbacks? = null) : TypedEpoxyController<NotificationSettingsUIModel>() {

    @AutoModel
    lateinit var notificationsHeader: HeaderModel
    @AutoModel
    lateinit var userLocationRow: NotificationSettingsRegionViewModel

    override fun buildModels(data: NotificationSettingsUIModel) {
        notificationsHeader.title(R.string.notification_settings_header).addTo(this)

        // The current-location toggle reports through setUserLocationEnabled, separately from the per-region
        // rows, which report through setRegionEnabled.
        userLocationRow.textRes(R.string.notification_settings_region_current_location)
            .checked(data.userLocationSubscribed)
            .onCheckedChanged { checked ->
                callbacks?.setUserLocationEnabled(checked)
            }
            .addTo(this)

        // Region row ids come from region.hashCode(), so a row keeps its identity across rebuilds
        // only while that region's hash stays the same.
        data.notificationRegions.forEach { region ->
            add(
                NotificationSettingsRegionViewModel()
                    .id(region.hashCode())
                    .text(region.name)
                    .checked(region.isSubscribed)
                    .onCheckedChanged { checked ->
                        callbacks?.setRegionEnabled(region, checked)
                    }
            )
        }
    }

}
