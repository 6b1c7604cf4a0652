package app.settings.region

import app.ui.SettingsRegionUIModel

/**
 * Events raised by the region list controller and handled by the settings screen.
 */
interface RegionSettingsCallbacks {
    fun onAddRegionClicked()
    fun onRefreshRequested()
    fun onMapPointSelected(x: Float, y: Float)
    fun onRegionSelected(regionUIModel: SettingsRegionUIModel)
    fun scrollToPosition(position: Int)
    fun onRegionRemoveRequested(region: SettingsRegionUIModel)
}
