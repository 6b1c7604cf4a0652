/*
 * Events the region settings list reports to its host: taps, the edit button's position, drag
 * starts and removal requests.
 */
package app.settings.region

import app.ui.SettingsRegionUIModel

interface RegionSettingsCallbacks {
    fun onUserLocationClicked()
    fun onEditClicked()
    fun onEditButtonDrawn(x: Float, y: Float)
    fun onRegionSelected(regionUIModel: SettingsRegionUIModel)
    fun startDrag(position: Int)
    fun onRegionRemoveRequested(region: SettingsRegionUIModel)
}
