/*
 * Checks and recreates the controller's three auto-managed models on every reset. resetAutoModels
 * first confirms that the controller's fields still hold the exact instances saved at the previous
 * reset, each with its fixed negative id. It then assigns a new HeaderModel,
 * RegionSettingsRegionsHeaderViewModel and LocationRowModel with ids -1, -2 and -3, and saves them
 * for the next check. Those controller fields must therefore change only through this class.
 */
package nl.mivemex.settings.region.view;

import common.HeaderModel;
import common.LocationRowModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class RegionSettingsController_EpoxyHelper extends ControllerHelper<RegionSettingsController> {

    /**
     * The controller whose fields are read during validation and overwritten on reset.
     */
    private final RegionSettingsController controller;
    /**
     * Copies of the controller's models from the last reset. They start null, so the first
     * validation passes only if the controller fields are null too.
     */
    private EpoxyModel<?> userLocationHeader;
    private EpoxyModel<?> regionHeader;
    private EpoxyModel<?> userLocationRow;

    public RegionSettingsController_EpoxyHelper(RegionSettingsController controller) {
        this.controller = controller;
    }

    private void saveModelsForNextValidation() {
        userLocationHeader = controller.userLocationHeader;
        regionHeader = controller.regionHeader;
        userLocationRow = controller.userLocationRow;
    }

    /**
     * Runs one check per model in a fixed order, so the first field found reassigned or re-id'd is
     * the one named in the exception.
     */
    private void validateModelsHaveNotChanged() {
        validateSameModel(userLocationHeader, controller.userLocationHeader, "userLocationHeader", -1);
        validateSameModel(regionHeader, controller.regionHeader, "regionHeader", -2);
        validateSameModel(userLocationRow, controller.userLocationRow, "userLocationRow", -3);
        validateModelHashCodesHaveNotChanged(controller);
    }

    /**
     * Compares by identity, not equals. For example, if the controller set regionHeader to a new
     * but equal model, this throws the first message; if it kept the instance but called id(5), it
     * throws the second.
     */
    private void validateSameModel(
      EpoxyModel<?> previousModel,
      EpoxyModel<?> newModel,
      String name,
      int previousId) {
        if (previousModel != newModel) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + name + ")");
        }

        // The long id is compared with the widened int, so -2L matches -2. A null model skips the
        // id check.
        if (newModel != null && newModel.id() != previousId) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + name + ")");
        }
    }

    @Override
    public void resetAutoModels() {
        // Validation must run before the fields are overwritten, or the controller's own changes
        // would be lost unreported.
        validateModelsHaveNotChanged();

        controller.userLocationHeader = new HeaderModel();
        controller.userLocationHeader.id(-1L);
        controller.regionHeader = new RegionSettingsRegionsHeaderViewModel();
        controller.regionHeader.id(-2L);
        controller.userLocationRow = new LocationRowModel();
        controller.userLocationRow.id(-3L);

        // Saved after the ids are set, so the next validation expects -1, -2 and -3 on these exact
        // instances.
        saveModelsForNextValidation();
    }
}
