/*
 * Chainable setter contract that RegionSettingsRegionViewModel implements. Each call returns the
 * builder, and setRegion is the one value the model requires before being added.
 */
package nl.mivemex.settings.region.view;

import kotlin.jvm.functions.Function0;

import app.ui.SettingsRegionUIModel;

import kotlin.Unit;

public interface RegionSettingsRegionViewModelBuilder {
    RegionSettingsRegionViewModelBuilder id(Number... ids);

    RegionSettingsRegionViewModelBuilder setRegion(SettingsRegionUIModel region);

    RegionSettingsRegionViewModelBuilder setOnRemoveClick(Function0<Unit> onRemoveClick);

    RegionSettingsRegionViewModelBuilder setOnClick(Function0<Unit> onClick);

    RegionSettingsRegionViewModelBuilder setIsEditing(boolean isEditing);

    RegionSettingsRegionViewModelBuilder setOnDrag(Function0<Unit> onDrag);
}
