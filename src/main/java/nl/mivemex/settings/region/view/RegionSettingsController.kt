/*
 * Builds the region settings list from a pair of regions and an edit flag. The location header and
 * the add-location row always appear. The region header with its edit button, and one row per
 * region, appear only when the region list is not empty. List positions and region indices differ
 * by a fixed offset that matches the model order here. User actions go to the optional callbacks.
 */
package nl.mivemex.settings.region.view

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.TypedEpoxyController
import common.HeaderModel
import common.LocationRowModel
import nl.mivemex.R
import app.ui.SettingsRegionUIModel
import app.settings.region.RegionSettingsCallbacks

class RegionSettingsController(var callbacks: RegionSettingsCallbacks? = null) : TypedEpoxyController<Pair<List<SettingsRegionUIModel>, Boolean>>() {

    @AutoModel
    lateinit var regionHeader: RegionSettingsRegionsHeaderViewModel
    @AutoModel
    lateinit var userLocationHeader: HeaderModel
    @AutoModel
    lateinit var userLocationRow: LocationRowModel

    override fun buildModels(data: Pair<List<SettingsRegionUIModel>, Boolean>?) {
        // With no data, nothing is built and the list stays empty.
        data?: return
        val (regionUIModels, isEditing) = data

        userLocationHeader.title(R.string.region_settings_location_header).addTo(this)
        userLocationRow.label(R.string.region_settings_add_button).onClick { callbacks?.onUserLocationClicked() }.addTo(this)

        // With no regions the list ends after the location header and location row, and the region
        // header is left out.
        if (regionUIModels.isEmpty()) {
            return
        }

        regionHeader
            .setIsEditing(isEditing)
            .setOnEditClick { callbacks?.onEditClicked() }
            .setOnEditButtonDrawn { x, y, width, height ->
                val centerX = x + (width / 2)
                val centerY = y + (height / 2)

                callbacks?.onEditButtonDrawn(centerX, centerY)
            }
            .addTo(this)

        regionUIModels.forEach { region ->
            bindRegion(region, isEditing)
        }
    }

    private fun bindRegion(region: SettingsRegionUIModel, isEditing: Boolean) {
        add(
            RegionSettingsRegionViewModel()
                .id(region.hashCode())
                .setRegion(region)
                .setIsEditing(isEditing)
                .setOnClick { callbacks?.onRegionSelected(region) }
                .setOnRemoveClick { callbacks?.onRegionRemoveRequested(region) }
                .setOnDrag {
                    // Uses the controller's latest data at drag time, not a list captured at build
                    // time, so the index matches what is shown; with no data the drag is ignored.
                    val currentData = currentData ?: return@setOnDrag

                    val regionIndex = currentData.first.indexOf(region)
                    // Turns the region's index into its adapter position, so index 0 becomes
                    // position 3, which is what startDrag receives.
                    val position = regionIndexToPosition(regionIndex)
                    callbacks?.startDrag(position)
                }
        )
    }

    /**
     * Position 5 maps to region index 2. This offset only matches the list when the region header
     * is present, which happens only when there are regions.
     */
    fun positionToRegionIndex(position: Int): Int {
        return position - ITEMS_ABOVE_REGIONS_COUNT
    }

    fun regionIndexToPosition(regionIndex: Int): Int {
        return regionIndex + ITEMS_ABOVE_REGIONS_COUNT
    }

    companion object {
        /**
         * Location header, location row and region header sit before the first region, so region index
         * 0 is at position 3.
         */
        private const val ITEMS_ABOVE_REGIONS_COUNT = 3
    }

}
