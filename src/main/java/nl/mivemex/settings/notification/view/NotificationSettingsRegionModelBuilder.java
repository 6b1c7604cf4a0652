package nl.mivemex.settings.notification.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link NotificationSettingsRegionViewModel} models.
 */
public interface NotificationSettingsRegionModelBuilder {

  // Register an Id or a list of Ids for this model.
  NotificationSettingsRegionModelBuilder id(Number... ids);

  // Set mutator to react on checked changed
  NotificationSettingsRegionModelBuilder onCheckedChanged(Function1<? super Boolean, Unit> onChecked);

  // Initial state of the checkbox
  NotificationSettingsRegionModelBuilder checked(boolean checked);

  // The desired text
  NotificationSettingsRegionModelBuilder text(CharSequence text);
}
