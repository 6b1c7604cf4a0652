/*
 * Guards the two auto-managed models of NotificationSettingsController, userLocationRow and
 * notificationsHeader. Each resetAutoModels first checks that the controller still holds exactly
 * the models saved at the previous reset, with their ids untouched. It then installs fresh models
 * with ids -1 and -2 and saves them for the next check.
 */
package nl.mivemex.settings.notification.view;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class NotificationSettingsController_EpoxyHelper extends ControllerHelper<NotificationSettingsController> {
  /**
   * Copies of the controller's fields from the last reset; both are null before the first one.
   */
  private EpoxyModel<?> userLocationRow;
  
  private EpoxyModel<?> notificationsHeader;
  
  private final NotificationSettingsController controller;
  
  public NotificationSettingsController_EpoxyHelper(NotificationSettingsController controller) {
    this.controller = controller;
  }
  
  private void saveModelsForNextValidation() {
    this.userLocationRow = this.controller.userLocationRow;
    this.notificationsHeader = this.controller.notificationsHeader;
  }
  
  private void validateModelsHaveNotChanged() {
    validateSameModel(this.userLocationRow, this.controller.userLocationRow, "userLocationRow", -1);
    validateSameModel(this.notificationsHeader, this.controller.notificationsHeader, "notificationsHeader", -2);
    validateModelHashCodesHaveNotChanged(this.controller);
  }
  
  private void validateSameModel(EpoxyModel<?> currentModel, EpoxyModel<?> nextModel, String fieldName, int absolutePosition) {
    if (currentModel != nextModel)
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + this.controller.getClass().getSimpleName() + "#" + fieldName + ")"); 
    // Ids are fixed per field: userLocationRow must keep -1 and notificationsHeader -2, so an id
    // set to anything else throws.
    if (nextModel != null && nextModel.id() != absolutePosition)
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + this.controller.getClass().getSimpleName() + "#" + fieldName + ")"); 
  }
  
  @Override
  public void resetAutoModels() {
    // On the first reset the saved copies are null, so the check passes only if both controller
    // fields are still null.
    validateModelsHaveNotChanged();
    this.controller.userLocationRow = new NotificationSettingsRegionViewModel();
    this.controller.userLocationRow.id(-1L);
    this.controller.notificationsHeader = new common.HeaderModel();
    this.controller.notificationsHeader.id(-2L);
    saveModelsForNextValidation();
  }
}
