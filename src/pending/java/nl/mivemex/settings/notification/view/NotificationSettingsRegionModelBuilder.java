package nl.mivemex.settings.notification.view;

import K7.l_2;

import x7.z_2;

/**
 * A builder interface for creating {@link NotificationSettingsRegionViewModel} models.
 */
public interface NotificationSettingsRegionModelBuilder {

  // Register an Id or a list of Ids for this model.
  NotificationSettingsRegionModelBuilder ids(Number... ids);

  // Set mutator to react on checked changed
  NotificationSettingsRegionModelBuilder onCheckedChanged(l_2<? super Boolean, z_2> onChecked);

  // Initial state of the checkbox
  NotificationSettingsRegionModelBuilder checked(boolean checked);

  // The desired text
  NotificationSettingsRegionModelBuilder text(CharSequence text);
}
